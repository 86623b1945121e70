/*
 * Turns UI actions pushed into one PublishSubject into calls on the recording use cases. The
 * constructor subscribes six pipelines to that subject. Each pipeline keeps only the action types
 * its filter admits, then starts the matching use case through process() and toObservable. The
 * filters test different action types, so a given action reaches at most one pipeline. Every
 * subscription is collected in one CompositeDisposable.
 */
package app.recording2

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.flatMapDropping
import app.autofire.process
import app.autofire.throttle
import app.autofire.throttleAction
import app.mapping.lookupValue as fromValue
import app.mapping.lookupValue
import app.recording.ChangeNewRecordingUseCase
import app.recording.ChangeRecordingMethodUseCase
import app.recording.EntryRecordingUseCase
import app.recording.RecordingUseCase
import app.song.TrackKind
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import recording.RecordMode
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.Observer

class RecordActionPresenter(
    changeRecordingMethodUC: ChangeRecordingMethodUseCase,
    entryRecordingUC: EntryRecordingUseCase,
    recordingUC: RecordingUseCase,
    changeNewRecordingUC: ChangeNewRecordingUseCase) : StateSource {

    // UI Events
    private val actionSubject = PublishSubject.create<SPAction>()

    /**
     * Holds every subscription made in init; disposing it would stop all six pipelines at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Hands out the subject typed as an Observer, so callers see only the side that accepts
     * actions.
     */
    override fun currentState(): Observer<SPAction> = actionSubject

    init {
        // Entry and stop share this one pipeline, so both pass through the same throttleAction and
        // flatMapDropping stages instead of being handled apart.
        actionSubject
            .filter(StopRecordingFilter)
            .throttleAction(emitLast = false)
            .flatMapDropping {
                // The filter above admits only these two types, so the else branch is not reached
                // while the filter and this when agree. EntryRecording needs value.longValue set;
                // a null value or longValue throws NullPointerException at the !!.
                when (it.type) {
                    ActionType.EntryRecording -> entryRecordingUC.entryRecording(RecordMode.lookupValue(it.value!!.longValue!!))
                        .process()
                        .toObservable<Any>()
                    ActionType.ActionTypeStopRecording -> recordingUC.stop()
                        .process()
                        .toObservable<Any>()
                    else -> throw AssertionError()
                }
            }
            .subscribe()
            .addTo(disposables)

        // concatMap starts the next confirmation call only after the previous one completes, so
        // rapid confirm-OK actions queue and run in arrival order.
        actionSubject
            .filter(EntryLoadFilter)
            .concatMap {
                entryRecordingUC.entryNewRecConfirmOk()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // The action's long value is turned into a TrackKind by ChangeMethodValueMapper before the
        // use case receives it; change calls then run one after another.
        actionSubject
            .filter(ChangeMethodFilter)
            .map(ChangeMethodValueMapper)
            .concatMap { changeRecordingMethodUC.change(it).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(ChangeRecordingFilter)
            .concatMap {
                changeRecordingMethodUC.confirmMidiNewRec()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // The status change takes no argument, so the action's value is ignored here.
        actionSubject
            .filter(SetNewRecordingFilter)
            .flatMapDropping {
                changeNewRecordingUC.changeRecordingStatus()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // Start has its own 500 ms throttle step, separate from the entry/stop pipeline, before
        // recording starts.
        actionSubject
            .filter(StartRecordingFilter)
            .throttle(500, TimeUnit.MILLISECONDS, false)
            .flatMapDropping {
                recordingUC.start()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Admits both EntryRecording and ActionTypeStopRecording, feeding the shared pipeline in init.
     */
    object StopRecordingFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.EntryRecording || t.type == ActionType.ActionTypeStopRecording
    }

    object EntryLoadFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.EntryRecordingConfirmOk
    }

    object ChangeMethodFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.SetRecordingMethod
    }

    /**
     * Reads value.longValue and looks up the matching TrackKind; a null value or longValue throws
     * NullPointerException.
     */
    object ChangeMethodValueMapper : Function<SPAction, TrackKind> {
        override fun apply(t: SPAction): TrackKind = TrackKind.fromValue(t.value!!.longValue!!)
    }

    object ChangeRecordingFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.ChangeRecordingMethodToMidiConfirmOk
    }

    object SetNewRecordingFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.SetNewRecording
    }

    object StartRecordingFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.ActionTypeStartRecording
    }
}
