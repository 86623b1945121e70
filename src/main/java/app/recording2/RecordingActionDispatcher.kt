/*
 * Routes SPAction values pushed into actionSubject to the recording use cases: renaming, saving,
 * overwriting and cancelling the recorded song, and seeking the MIDI preview. Each action type has
 * its own filtered subscription, created in init and added to disposables. Every use case result
 * goes through process() and toObservable, and the subscriptions run with no consumers.
 */
package app.recording2

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.flatMapDropping
import app.autofire.process
import app.autofire.throttle
import app.midi2.OffsetControl
import app.recording.ChangeRecordingFileNameUseCase
import app.recording.SaveRecordedSongUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class RecordingActionDispatcher(
    changeRecordingFileNameUC: ChangeRecordingFileNameUseCase,
    saveRecordedSongUC: SaveRecordedSongUseCase,
    seekPreviewForRecordingMIDIUC: OffsetControl
) : StateSource {
    /**
     * Callers push actions into the returned observer, which is the same instance as
     * actionSubject.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }

    /**
     * A PublishSubject delivers only to current subscribers. The init block subscribes before any
     * caller can reach currentState.
     */
    val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // concatMap queues renames so each one finishes before the next starts, keeping them in
        // the order they were sent. A null payload or stringValue makes the !! throw, which ends
        // this subscription with an error.
        actionSubject.filter { it.type == ActionType.ChangeRecordingFileName }
            .concatMap { action ->
                changeRecordingFileNameUC(action.payload!!.stringValue!!).process().toObservable<SPAction>()
            }
            .subscribe()
            .addTo(disposables)
        actionSubject.filter { it.type == ActionType.SaveRecordedSong }
            .concatMap {
                // emitConfirmation is false here and true for OverwriteRecordedSong. Save, cancel
                // and overwrite each queue in their own chain, so they are not ordered relative to
                // one another.
                saveRecordedSongUC(emitConfirmation = false)
                    .process()
                    .toObservable<SPAction>()
            }
            .subscribe()
            .addTo(disposables)
        actionSubject.filter { it.type == ActionType.CancelRecordedSong }
            .concatMap {
                saveRecordedSongUC.cancel()
                    .process()
                    .toObservable<SPAction>()
            }
            .subscribe()
            .addTo(disposables)
        actionSubject.filter { it.type == ActionType.OverwriteRecordedSong }
            .concatMap {
                saveRecordedSongUC(emitConfirmation = true)
                    .process()
                    .toObservable<SPAction>()
            }
            .subscribe()
            .addTo(disposables)
        actionSubject.filter { it.type == ActionType.SeekMidiRecordingPreview }
            .throttle()
            .flatMap {
                // The payload's division slider value must be non-null. Updates pass through
                // throttle() first, and flatMap lets shifts overlap. The second argument stays
                // true until the drag reports DragCompleted.
                val changeEvent = it.payload!!.divisionSliderValue!!
                seekPreviewForRecordingMIDIUC.shift(
                    changeEvent.index,
                    changeEvent.changeEvent != SliderChangeEvent.DragCompleted
                )
                    .process(false)
                    .toObservable<SPAction>()
            }
            .subscribe()
            .addTo(disposables)
        actionSubject.filter { it.type == ActionType.SetTopMidiRecordingPreview }
            .flatMapDropping {
                // Shifts the preview to index 0 with false as the second argument, the same value
                // a completed drag passes above.
                seekPreviewForRecordingMIDIUC.shift(
                    0,
                    false
                )
                    .process()
                    .toObservable<SPAction>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
