/*
 * Turns transpose-related SPActions from actionSubject into calls on a VisibilityControl use case.
 * The init block builds one filtered pipeline per action type, each subscribed once and held in
 * disposables. Slider changes pass through ThrottleUtils.throttle and flatMap, single-press
 * actions use concatMap, and the start and stop actions drive two AutoFireController instances
 * whose events become setEnabled or setVisible calls. Every pipeline filters the same subject, so
 * each action reaches all filters and only the matching ones act.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.StateSource
import app.autofire.serialize
import app.autofire.throttle
import app.autofire.ThrottleUtils
import app.usecase2.VisibilityControl
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource

class TransposeKeyboardStore(
    changeTransposeKeyboardUC: VisibilityControl,
    val incAccelerator: AutoFireController,
    val decAccelerator: AutoFireController
) : StateSource {
    /**
     * Every pipeline in init filters this one PublishSubject; currentState returns this same
     * subject rather than a snapshot of state.
     */
    val actionSubject = PublishSubject.create<SPAction>()

    /**
     * Disposing this stops every pipeline built in init; nothing in the store disposes it.
     */
    val disposables = CompositeDisposable()

    init {
        // Slider actions are throttled before mapping, and flatMap lets a new setActive stream
        // start while an earlier one is still running.
        ThrottleUtils.throttle(
                        actionSubject
                        .filter(SetTransposeKeyboardMatcher)
        )
            .flatMap(SetTransposeKeyboardMapper(changeTransposeKeyboardUC))
            .subscribe()
            .addTo(disposables)

        // This pipeline reacts to SetDefaultTransposeKeyboard and calls hide on the use case;
        // concatMap runs one such call at a time, in arrival order.
        actionSubject
                .filter(TransposeUpMatcher)
                .concatMap(TransposeUpMapper(changeTransposeKeyboardUC))
                .subscribe()
                .addTo(disposables)

        // Each IncrementTransposeKeyboard action calls setEnabled(false), whatever payload the
        // action carries.
        actionSubject
                .filter(TransposeDownMatcher)
                .concatMap(TransposeDownMapper(changeTransposeKeyboardUC))
                .subscribe()
                .addTo(disposables)


        // Each DecrementTransposeKeyboard action calls setVisible(false), one call at a time in
        // arrival order.
        actionSubject
                .filter(ResetTransposeMatcher)
                .concatMap(ResetTransposeMapper(changeTransposeKeyboardUC))
                .subscribe()
                .addTo(disposables)

        // start and stop signals for the auto-repeating accelerators
        val incAccelStart = actionSubject
                .filter(IncAcceleratorStartMatcher)
                .map(IncAcceleratorStartConsumer)

        val incAccelEnd = actionSubject
                .filter(IncAcceleratorEndMatcher)
                .map(IncAcceleratorEndConsumer)

        val decAccelStart = actionSubject
                .filter(DecAcceleratorStartMatcher)
                .map(DecAcceleratorStartConsumer)

        val decAccelEnd = actionSubject
                .filter(DecAcceleratorEndMatcher)
                .map(DecAcceleratorEndConsumer)

        // autoFire receives the start and end signal streams and emits IncDecEvents; each event
        // becomes a setEnabled call, and flatMap lets those calls overlap.
        incAccelerator.autoFire(incAccelStart, incAccelEnd)
                .flatMap(IncAcceleratorMapper(changeTransposeKeyboardUC))
                .subscribe()
                .addTo(disposables)

        // The same wiring for the decrement controller, except that its events drive setVisible
        // instead.
        decAccelerator.autoFire(decAccelStart, decAccelEnd)
                .flatMap(DecAcceleratorMapper(changeTransposeKeyboardUC))
                .subscribe()
                .addTo(disposables)
    }

    override fun currentState() = getCurrentState()

    fun getCurrentState() = actionSubject

    object SetTransposeKeyboardMatcher: Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeSetTransposeKeyboard
        }
    }

    class SetTransposeKeyboardMapper (val changeTransposeKeyboardUC: VisibilityControl) : Function<SPAction, ObservableSource<*>>{
        /**
         * Both !! operators throw NullPointerException if value or sliderValue is null, so this
         * action type must always carry a slider value. For example, a slider value of 19 gives
         * setActive(7, ...), and 5 gives setActive(-7, ...); a DragCompleted event passes false as
         * the second argument, and any other event passes true.
         */
        override fun apply(action: SPAction): ObservableSource<*> {
            // slider position 12 means no transposition; the flag is true while the slider is still moving
            return changeTransposeKeyboardUC.setActive((action.value!!.sliderValue!!.value.toInt() - 12).toLong(), action.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted)
                .serialize(false)
                .toObservable<Any>()
        }
    }

    object TransposeUpMatcher: Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetDefaultTransposeKeyboard
        }
    }

    class TransposeUpMapper (val changeTransposeKeyboardUC: VisibilityControl) : Function<SPAction, ObservableSource<*>>{
        override fun apply(action: SPAction): ObservableSource<*> {
            return changeTransposeKeyboardUC.hide()
                .serialize()
                .toObservable<Any>()
        }
    }

    object TransposeDownMatcher: Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.IncrementTransposeKeyboard
        }
    }

    class TransposeDownMapper (val changeTransposeKeyboardUC: VisibilityControl) : Function<SPAction, ObservableSource<*>>{
        override fun apply(action: SPAction): ObservableSource<*> {
            return changeTransposeKeyboardUC.setEnabled(false)
                .serialize()
                .toObservable<Any>()
        }
    }

    object ResetTransposeMatcher: Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.DecrementTransposeKeyboard
        }
    }

    class ResetTransposeMapper (val changeTransposeKeyboardUC: VisibilityControl) : Function<SPAction, ObservableSource<*>>{
        override fun apply(action: SPAction): ObservableSource<*> {
            return changeTransposeKeyboardUC.setVisible(false)
                .serialize()
                .toObservable<Any>()
        }
    }

    /**
     * Each start matcher pairs with an end matcher below; only the timing of these actions
     * matters, because the consumers discard them.
     */
    object IncAcceleratorStartMatcher: Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeStartContinuousIncrementTransposeKeyboard
        }
    }

    /**
     * Maps the action to Unit, so autoFire receives a bare signal; the action's value is never
     * read.
     */
    object IncAcceleratorStartConsumer: Function<SPAction, Unit> {
        override fun apply(action: SPAction) {
        }
    }

    object IncAcceleratorEndMatcher: Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeStopContinuousIncrementTransposeKeyboard
        }
    }
    object IncAcceleratorEndConsumer: Function<SPAction, Unit> {
        override fun apply(action: SPAction) {
        }
    }

    object DecAcceleratorStartMatcher: Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeStartContinuousDecrementTransposeKeyboard
        }
    }
    object DecAcceleratorStartConsumer: Function<SPAction, Unit> {
        override fun apply(action: SPAction) {
        }
    }

    object DecAcceleratorEndMatcher: Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeStopContinuousDecrementTransposeKeyboard
        }
    }
    object DecAcceleratorEndConsumer: Function<SPAction, Unit> {
        override fun apply(action: SPAction) {
        }
    }

    /**
     * Enables the control only for events of type AutoFiring; any other event type passes false.
     */
    class IncAcceleratorMapper (val changeTransposeKeyboardUC: VisibilityControl): Function<AutoFireController.IncDecEvent, ObservableSource<*>> {
        override fun apply(event: AutoFireController.IncDecEvent): ObservableSource<*> {
            return changeTransposeKeyboardUC.setEnabled(event.type == AutoFireController.AutoFireType.AutoFiring)
                .serialize(false)
                .toObservable<Any>()
        }
    }

    /**
     * Works like IncAcceleratorMapper, but the AutoFiring test sets visibility rather than enabled
     * state.
     */
    class DecAcceleratorMapper (val changeTransposeKeyboardUC: VisibilityControl): Function<AutoFireController.IncDecEvent, ObservableSource<*>> {
        override fun apply(event: AutoFireController.IncDecEvent): ObservableSource<*> {
            return changeTransposeKeyboardUC.setVisible(event.type == AutoFireController.AutoFireType.AutoFiring)
                    .serialize(false)
                    .toObservable<Any>()
        }
    }
    
}
