/*
 * Turns fine-tune actions pushed into one subject into calls on a TimeControl, routing each kind
 * of action through its own filtered pipeline. The constructor subscribes every pipeline to the
 * shared PublishSubject, so each action a caller sends through the Observer from currentState()
 * reaches all of them. Reset and set actions run one at a time through concatMap, with set actions
 * first passed through ThrottleUtils.throttleLatest. Single increments and decrements are first
 * turned into Int values by ThrottleCounters.countPerWindow. Continuous increments and decrements
 * become start and stop signals for two AutoFireController instances, whose events are mapped with
 * flatMap.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.action2.orDefault as orDefaultD2
import app.action2.orDefault as orDefaultO8
import app.audio3.TimeControl
import app.autofire.AutoFireController
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.holder.ThrottleCounters
import com.dalratix.kotlinutilitylib.clamped
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

class AudioFineTuneHandler(
    changeAudioFineTuneUC: TimeControl,
    incAccelerator: AutoFireController,
    decAccelerator: AutoFireController
) : StateSource {
    /**
     * Every pipeline starts here. A PublishSubject only delivers actions pushed after a subscriber
     * attaches, so every pipeline is subscribed in init.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Reset actions skip any throttling. concatMap waits for each fastForward() work to finish
        // before it starts the next one, so repeated resets run in order.
        actionSubject.filter(FineTuneResetFilter)
                .concatMap(FineTuneResetMapper(
                    changeAudioFineTuneUC
                ))
                .subscribe().addTo(disposables)

        // Set and set-default actions share this pipeline, so both pass through the same
        // throttleLatest call (350 ms, emitLast = true) and stay ordered relative to each other.
        ThrottleUtils.throttleLatest(
                actionSubject.filter(FineTuneChangeFilter),
                350L,
                emitLast = true
            )
                .concatMap(FineTuneChangeMapper(
                    changeAudioFineTuneUC
                ))
                .subscribe().addTo(disposables)

        val unit = TimeUnit.MILLISECONDS
        // Increments go to countPerWindow with a 250 ms window on the Android main-thread
        // scheduler. The Int it emits, not the number of actions, becomes the step given to
        // FineTuneIncrementMapper.
        ThrottleCounters.countPerWindow(
                actionSubject.filter(FineTuneIncrementFilter),
                250L,
                unit,
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            )
                .concatMap(FineTuneIncrementMapper(
                    changeAudioFineTuneUC
                ))
                .subscribe().addTo(disposables)

        // This is a separate counter from the one for increments, so increments and decrements are
        // never grouped together.
        ThrottleCounters.countPerWindow(
                actionSubject.filter(FineTuneDecrementFilter),
                250L,
                unit,
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            )
                .concatMap(FineTuneDecrementMapper(
                    changeAudioFineTuneUC
                ))
                .subscribe().addTo(disposables)

        // Start and stop actions are reduced to Unit signals, dropping their payload, because
        // autoFire takes only Observable<Unit> streams.
        val incStart: io.reactivex.Observable<Unit> = actionSubject
            .filter(IncAccelerationStartFilter)
            .map(IncAccelerationStartMapper)

        val incStop: io.reactivex.Observable<Unit> = actionSubject
            .filter(IncAccelerationEndFilter)
            .map(IncAccelerationEndMapper)

        val decStart: io.reactivex.Observable<Unit> = actionSubject
            .filter(DecAccelerationStartFilter)
            .map(DecAccelerationStartMapper)

        val decStop: io.reactivex.Observable<Unit> = actionSubject
            .filter(DecAccelerationEndFilter)
            .map(DecAccelerationEndMapper)

        // Unlike the concatMap used above, flatMap subscribes to each event's work as soon as it
        // arrives, so autofire steps can overlap instead of waiting for the previous one.
        incAccelerator.autoFire(
            incStart,
            incStop)
            .flatMap(
                FineTuneAcceleratedIncMapper(changeAudioFineTuneUC)
            )
            .subscribe().addTo(disposables)

        decAccelerator.autoFire(
            decStart,
            decStop)
            .flatMap(
                FineTuneAcceleratedDecMapper(changeAudioFineTuneUC)
            )
            .subscribe().addTo(disposables)
    }

    /**
     * Returns the subject itself, so each onNext from a caller fans out to every pipeline built in
     * init.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    /**
     * Each autofire event becomes seekTo with a step of 1. The flag is true only for
     * EndOfAutoFire, which marks the last event of a burst apart from the earlier ones. false is
     * passed as process's second argument, unlike the single-step mappers.
     */
    private class FineTuneAcceleratedDecMapper(private val changeAudioFineTuneUC: TimeControl) : io.reactivex.functions.Function<AutoFireController.IncDecEvent, io.reactivex.ObservableSource<*>> {
        override fun apply(t: AutoFireController.IncDecEvent): io.reactivex.ObservableSource<*> {
            return SerialProcessor.process(
                changeAudioFineTuneUC.seekTo(
                    1L,
                    t.type == AutoFireController.AutoFireType.EndOfAutoFire
                ),
                false
            ).toObservable<Any>()
        }
    }

    private object FineTuneResetFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.AutoAdjustAudioFineTune
        }
    }

    /**
     * Ignores the payload, so every reset action triggers the same fastForward() call.
     */
    private class FineTuneResetMapper(private val changeAudioFineTuneUC: TimeControl) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
            return SerialProcessor.process(changeAudioFineTuneUC.fastForward()).toObservable<Any>()
        }
    }

    private object FineTuneChangeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetAudioFineTune || t.type == ActionType.SetDefaultAudioFineTune
        }
    }

    private class FineTuneChangeMapper(private val changeAudioFineTuneUC: TimeControl) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(action: SPAction): io.reactivex.ObservableSource<*> {
            // orDefaultD2 and orDefaultO8 alias the same imported orDefault, so Kotlin picks the
            // overload by receiver type.
            return action.value10.orDefaultD2().sliderValue.orDefaultO8().let { sliderValue ->
                when {
                    // SetAudioFineTune takes effect only once the drag has completed. Its other
                    // slider events fall through to the empty branch.
                    action.type == ActionType.SetAudioFineTune
                    && sliderValue.changeEvent == SliderChangeEvent.DragCompleted -> {
                        // The slider value is negated, scaled and offset into the range 50 to -50.
                        // For example, 0.0 gives 50, 0.5 gives 0 and 1.0 gives -50, while 1.2
                        // would give -70 and is clamped to -50.
                        SerialProcessor.process(
                            changeAudioFineTuneUC.seekRatio(
                                (-(sliderValue.value * 100) + 50).clamped(-50.0f..50.0f).toDouble()
                            )
                        ).toObservable<Any>()
                    }
                    // Set-default ignores the slider value and calls rewind().
                    action.type == ActionType.SetDefaultAudioFineTune -> {
                        SerialProcessor.process(changeAudioFineTuneUC.rewind()).toObservable<Any>()
                    }
                    else -> {
                        // This observable emits nothing and completes at once, so concatMap moves
                        // straight to the next action.
                        io.reactivex.Completable.complete().toObservable()
                    }
                }
            }
        }
    }

    private object FineTuneIncrementFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.IncrementAudioFineTune
        }
    }

    private class FineTuneIncrementMapper(private val changeAudioFineTuneUC: TimeControl) : io.reactivex.functions.Function<Int, io.reactivex.ObservableSource<*>> {
        override fun apply(t: Int): io.reactivex.ObservableSource<*> {
            // The counter's Int becomes the seekToAndStop step, with true as the flag. Decrements
            // call seekTo instead.
            return SerialProcessor.process(changeAudioFineTuneUC.seekToAndStop(t.toLong(), true)).toObservable<Any>()
        }
    }

    private object FineTuneDecrementFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.DecrementAudioFineTune
        }
    }

    private class FineTuneDecrementMapper(private val changeAudioFineTuneUC: TimeControl) : io.reactivex.functions.Function<Int, io.reactivex.ObservableSource<*>> {
        override fun apply(t: Int): io.reactivex.ObservableSource<*> {
            return SerialProcessor.process(changeAudioFineTuneUC.seekTo(t.toLong(), true)).toObservable<Any>()
        }
    }

    /**
     * Mirrors the decrement autofire mapper but calls seekToAndStop. Only the EndOfAutoFire event
     * sets the flag.
     */
    private class FineTuneAcceleratedIncMapper(private val changeAudioFineTuneUC: TimeControl) : io.reactivex.functions.Function<AutoFireController.IncDecEvent, io.reactivex.ObservableSource<*>> {
        override fun apply(t: AutoFireController.IncDecEvent): io.reactivex.ObservableSource<*> {
            return SerialProcessor.process(
                changeAudioFineTuneUC.seekToAndStop(
                    1L,
                    t.type == AutoFireController.AutoFireType.EndOfAutoFire
                ),
                false
            ).toObservable<Any>()
        }
    }

    private object DecAccelerationStartFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ActionTypeStartContinuousDecrementAudioFineTune
        }
    }

    /**
     * Returns Unit for any action, because the filter before it has already picked the type.
     */
    private object DecAccelerationStartMapper : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object DecAccelerationEndFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ActionTypeStopContinuousDecrementAudioFineTune
        }
    }

    private object DecAccelerationEndMapper : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object IncAccelerationStartFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ActionTypeStartContinuousIncrementAudioFineTune
        }
    }

    private object IncAccelerationStartMapper : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }

    private object IncAccelerationEndFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ActionTypeStopContinuousIncrementAudioFineTune
        }
    }

    private object IncAccelerationEndMapper : io.reactivex.functions.Function<SPAction, Unit> {
        override fun apply(t: SPAction) {
        }
    }
}
