/*
 * Keeps the store and app mode in step with metronome start and stop events coming from the
 * instrument. The init block subscribes once and holds the subscription in disposables. Each event
 * is ignored while disconnected. Otherwise it updates the metronome state, and selectAppMode may
 * then add a main screen.
 */
package app.metronome

import io.reactivex.disposables.CompositeDisposable
import app.model3.AppMode
import app.state.Alignment
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.dialog.MidiControlSurface
import app.di.injector
import app.navigation.ItemObservables
import io.reactivex.rxkotlin.addTo
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.ScrollFlag
import app.state.hasStepInSegment
import io.reactivex.Completable

class MetronomeAppModeSyncUC(
    instrument: MidiControlSurface = injector.midiControlSurface(),
    private val store: AppStore = injector.appStore(),
    private val changeAppModeUC: ItemObservables = injector.itemObservables(),
    bravaLor: BravaLor = injector.bravaLor(),
) : ChangeStyleSectionSelectUseCase {
    private val disposables = CompositeDisposable()

    init {
        // concatMap waits for each event's Completable to finish before starting the next, so the
        // store updates and mode changes of successive events do not interleave.
        instrument.onMetronomeControl().concatMap { isPlaying ->
            Completable.defer {
                if (!store.state().connection.isConnected()) {
                    return@defer Completable.complete()
                }
                store.dispatchUpdate {
                    // Read before isPlaying changes; on start it becomes the picker's selection,
                    // so beatIndex 3 gives beatRhythmIndex 3 and the key
                    // metronomePickerForcedUpdate3.
                    val lastBeatIndex = it.metronome.beatIndex
                    it.metronome.isPlaying = isPlaying
                    if (isPlaying) {
                        it.metronome.beatRhythmIndex = lastBeatIndex
                        it.metronome.beatRhythmPickerKeyValue = "metronomePickerForcedUpdate$lastBeatIndex"
                    } else {
                        it.metronome.metronomeHookDirection = Alignment.Center
                    }
                }.andThen(deferAppModeChange(isPlaying))
                    .enhanceCompletable("OnMetronomeStartStopUC $isPlaying")
                    .applyBravaLor(bravaLor)
            }.toObservable<Unit>()
        }.subscribe().addTo(disposables)
    }

    private fun deferAppModeChange(isPlaying: Boolean): Completable {
        // Deferred so the app mode is read after the dispatch above has run, not when the chain is
        // assembled.
        return Completable.defer {
            selectAppMode(isPlaying)
        }
    }

    // Only while the demo screen is in the route, starting the metronome switches to a main screen.
    private fun selectAppMode(isPlaying: Boolean): Completable {
        if (!store.state().appMode.current.hasStepInSegment(AppMode.DemoMain)) {
            return Completable.complete()
        }
        // With scrollFlag Yes the style screen is added, and with any other value the piano
        // screen; stopping leaves the mode unchanged.
        return if (isPlaying) {
            if (store.state().spec.scrollFlag != ScrollFlag.Yes) {
                changeAppModeUC.observeAdded(AppMode.PianoMain)
            } else {
                changeAppModeUC.observeAdded(AppMode.StyleMain)
            }
        } else {
            Completable.complete()
        }
    }
}
