package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.StateSource
import app.autofire.serialize
import app.autofire.throttle
import app.usecase2.VisibilityControl
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2

/**
 * Feeds actions from actionSubject to the use case through separate pipelines. These are slider
 * set, three single-step actions, and two auto-repeat accelerators. Every subscription is held in
 * disposables.
 */
class TransposeKeyboardStore(
    changeTransposeKeyboardUC: VisibilityControl,
    val incAccelerator: AutoFireController,
    val decAccelerator: AutoFireController
) : StateSource {
    val actionSubject = c_2.p1<SPAction>()

    val disposables = a_2()

    init {
        // Only the slider path goes through throttle. The step actions and the accelerator paths
        // react to every matching action.
        throttle(
                        actionSubject
                        .j0(SetTransposeKeyboardMatcher)
        )
            .k0(SetTransposeKeyboardMapper(changeTransposeKeyboardUC))
            .N0()
            .a(disposables)

        actionSubject
                .j0(TransposeUpMatcher)
                .z(TransposeUpMapper(changeTransposeKeyboardUC))
                .N0()
                .a(disposables)

        actionSubject
                .j0(TransposeDownMatcher)
                .z(TransposeDownMapper(changeTransposeKeyboardUC))
                .N0()
                .a(disposables)


        actionSubject
                .j0(ResetTransposeMatcher)
                .z(ResetTransposeMapper(changeTransposeKeyboardUC))
                .N0()
                .a(disposables)

        // start and stop signals for the auto-repeating accelerators
        val incAccelStart = actionSubject
                .j0(IncAcceleratorStartMatcher)
                .x0(IncAcceleratorStartConsumer)

        val incAccelEnd = actionSubject
                .j0(IncAcceleratorEndMatcher)
                .x0(IncAcceleratorEndConsumer)

        val decAccelStart = actionSubject
                .j0(DecAcceleratorStartMatcher)
                .x0(DecAcceleratorStartConsumer)

        val decAccelEnd = actionSubject
                .j0(DecAcceleratorEndMatcher)
                .x0(DecAcceleratorEndConsumer)

        // The increment accelerator gets its own start and stop streams. A stop for decrement
        // never ends an increment run.
        incAccelerator.autoFire(incAccelStart, incAccelEnd)
                .k0(IncAcceleratorMapper(changeTransposeKeyboardUC))
                .N0()
                .a(disposables)

        decAccelerator.autoFire(decAccelStart, decAccelEnd)
                .k0(DecAcceleratorMapper(changeTransposeKeyboardUC))
                .N0()
                .a(disposables)
    }

    /**
     * Returns the same subject the pipelines read from, so actions sent through it reach them.
     */
    override fun getCurrentState() = actionSubject

    object SetTransposeKeyboardMatcher: k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeSetTransposeKeyboard
        }
    }

    /**
     * Requires action.value and its sliderValue to be non-null, or this throws
     * NullPointerException. The value is truncated toward zero before the offset: 13.7 gives 13,
     * then +1; 0 gives -12; 24 gives +12.
     */
    class SetTransposeKeyboardMapper (val changeTransposeKeyboardUC: VisibilityControl) : i_2<SPAction, n_2<*>>{
        override fun apply(action: SPAction): n_2<*> {
            // slider position 12 means no transposition; the flag is true while the slider is still moving
            return changeTransposeKeyboardUC.setActive((action.value!!.sliderValue!!.value.toInt() - 12).toLong(), action.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted)
                .serialize(false)
                .M()
        }
    }

    object TransposeUpMatcher: k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetDefaultTransposeKeyboard
        }
    }

    /**
     * Reacts to SetDefaultTransposeKeyboard by calling hide(), without reading the payload.
     */
    class TransposeUpMapper (val changeTransposeKeyboardUC: VisibilityControl) : i_2<SPAction, n_2<*>>{
        override fun apply(action: SPAction): n_2<*> {
            return changeTransposeKeyboardUC.hide()
                .serialize()
                .M()
        }
    }

    object TransposeDownMatcher: k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.IncrementTransposeKeyboard
        }
    }

    /**
     * Reacts to IncrementTransposeKeyboard with setEnabled(false).
     */
    class TransposeDownMapper (val changeTransposeKeyboardUC: VisibilityControl) : i_2<SPAction, n_2<*>>{
        override fun apply(action: SPAction): n_2<*> {
            return changeTransposeKeyboardUC.setEnabled(false)
                .serialize()
                .M()
        }
    }

    object ResetTransposeMatcher: k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.DecrementTransposeKeyboard
        }
    }

    /**
     * Reacts to DecrementTransposeKeyboard with setVisible(false).
     */
    class ResetTransposeMapper (val changeTransposeKeyboardUC: VisibilityControl) : i_2<SPAction, n_2<*>>{
        override fun apply(action: SPAction): n_2<*> {
            return changeTransposeKeyboardUC.setVisible(false)
                .serialize()
                .M()
        }
    }

    object IncAcceleratorStartMatcher: k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeStartContinuousIncrementTransposeKeyboard
        }
    }

    /**
     * Returns Unit and reads nothing from the action, so only its arrival matters as a start or
     * stop signal. The three consumers below follow the same rule.
     */
    object IncAcceleratorStartConsumer: i_2<SPAction, Unit> {
        override fun apply(action: SPAction) {
        }
    }

    object IncAcceleratorEndMatcher: k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeStopContinuousIncrementTransposeKeyboard
        }
    }
    object IncAcceleratorEndConsumer: i_2<SPAction, Unit> {
        override fun apply(action: SPAction) {
        }
    }

    object DecAcceleratorStartMatcher: k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeStartContinuousDecrementTransposeKeyboard
        }
    }
    object DecAcceleratorStartConsumer: i_2<SPAction, Unit> {
        override fun apply(action: SPAction) {
        }
    }

    object DecAcceleratorEndMatcher: k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ActionTypeStopContinuousDecrementTransposeKeyboard
        }
    }
    object DecAcceleratorEndConsumer: i_2<SPAction, Unit> {
        override fun apply(action: SPAction) {
        }
    }

    /**
     * Passes true only while the event type is AutoFiring; any other type gives false. Uses
     * serialize(false) like the slider path, while the single-step mappers use the default.
     */
    class IncAcceleratorMapper (val changeTransposeKeyboardUC: VisibilityControl): i_2<AutoFireController.IncDecEvent, n_2<*>> {
        override fun apply(event: AutoFireController.IncDecEvent): n_2<*> {
            return changeTransposeKeyboardUC.setEnabled(event.type == AutoFireController.AutoFireType.AutoFiring)
                .serialize(false)
                .M()
        }
    }

    /**
     * Same rule as IncAcceleratorMapper, but applied through setVisible.
     */
    class DecAcceleratorMapper (val changeTransposeKeyboardUC: VisibilityControl): i_2<AutoFireController.IncDecEvent, n_2<*>> {
        override fun apply(event: AutoFireController.IncDecEvent): n_2<*> {
            return changeTransposeKeyboardUC.setVisible(event.type == AutoFireController.AutoFireType.AutoFiring)
                    .serialize(false)
                    .M()
        }
    }
    
}
