package piano.settings

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.throttle
import app.mapping.toTouchCurve
import app.settings7.Hardness
import com.dalratix.kotlinutilitylib.Ratio
import usecase.ChangeKeyboardTouchCurveUC
import usecase.ChangeMasterEqUseCase

/**
 * Sends each SPAction put into actionSubject to the touch-curve or fix-velocity use case that
 * matches its ActionType. Every filter below tests a different ActionType, so one action matches
 * at most one of them.
 */
class KeyboardTouchSettingsStore(
        changeKeyboardTouchCurveUC: ChangeKeyboardTouchCurveUC,
        changeKeyboardFixVelocityUC: ChangeMasterEqUseCase,
        private val incAccelerator: AutoFireController,
        private val decAccelerator: AutoFireController
    ) : StateSource {

        private object SetTouchCurveFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SetKeyboardSettingTouchCurve
            }
        }

        private object ActionToValue : cf.i_2<SPAction, Hardness> {
            override fun apply(t: SPAction): Hardness {
                // Both payload and intValue are asserted with !!. An action of this type without
                // an integer payload throws NullPointerException here.
                return Hardness.Lookup.toTouchCurve(t.payload!!.intValue!!)
            }
        }

        private class SetTouchCurveMapper(
                private val changeKeyboardTouchCurveUC: ChangeKeyboardTouchCurveUC
        ) : cf.i_2<Hardness, ze.n_2<*>> {

            override fun apply(t: Hardness): ze.n_2<*> {
                return SerialProcessor.process(changeKeyboardTouchCurveUC.setTouchCurve(t))
                        .M()
            }
        }

        private object SelectPreviousTouchCurveFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SelectPreviousTouchCurve
            }
        }

        private class ResetTouchCurveMapper(
                private val changeKeyboardTouchCurveUC: ChangeKeyboardTouchCurveUC
        ) : cf.i_2<SPAction, ze.n_2<*>> {

            override fun apply(t: SPAction): ze.n_2<*> {
                return SerialProcessor.process(changeKeyboardTouchCurveUC.resetTouchCurve())
                        .M()
            }
        }

        private object SelectNextTouchCurveFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SelectNextTouchCurve
            }
        }

        private class SetTouchCurveDefaultMapper(
                private val changeKeyboardTouchCurveUC: ChangeKeyboardTouchCurveUC
        ) : cf.i_2<SPAction, ze.n_2<*>> {

            override fun apply(t: SPAction): ze.n_2<*> {
                return SerialProcessor.process(changeKeyboardTouchCurveUC.setDefaultTouchCurve())
                        .M()
            }
        }

        private object SetFixVelocityFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SET_FIX_VELOCITY
            }
        }

        private class SetFixVelocityMapper(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : cf.i_2<SPAction, ze.n_2<*>> {

            override fun apply(t: SPAction): ze.n_2<*> {
                // Only the DragCompleted event passes false as the second argument of
                // setFixVelocity. Every other slider change event passes true.
                val sliderChangeEventIsComplete = t.payload!!.sliderValue!!.changeEvent == SliderChangeEvent.DragCompleted
                val value = Ratio(t.payload!!.sliderValue!!.value)
                // This path goes through SerialProcessor.submit with false, like the accelerator
                // actions. The single-step paths use process instead.
                return SerialProcessor.submit(
                        changeKeyboardFixVelocityUC.setFixVelocity(value, !sliderChangeEventIsComplete), false
                )   .M()
            }
        }

        private object SetDefaultFixVelocityFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.SetDefaultFixVelocity
            }
        }

        private class SetDefaultFixVelocityMapper(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : cf.i_2<SPAction, ze.n_2<*>> {

            override fun apply(t: SPAction): ze.n_2<*> {
                return SerialProcessor.process(changeKeyboardFixVelocityUC.setDefaultFixVelocity())
                        .M()
            }
        }

        private object IncrementFixVelocityFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.IncrementFixVelocity
            }
        }

        private class IncrementFixVelocityMapper(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase)
            : cf.i_2<SPAction, ze.n_2<*>> {
            override fun apply(t: SPAction): ze.n_2<*> {
                // A single step always passes false. Only the accelerator path can pass true.
                return SerialProcessor.process(changeKeyboardFixVelocityUC.incrementFixVelocity(false))
                        .M()
            }
        }

        private object DecrementFixVelocityFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.DecrementFixVelocity
            }
        }

        private class DecrementFixVelocityMapper(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : cf.i_2<SPAction, ze.n_2<*>> {
            override fun apply(t: SPAction): ze.n_2<*> {
                return SerialProcessor.process(changeKeyboardFixVelocityUC.decrementFixVelocity(false))
                        .M()
            }
        }

        private object StartIncrementFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.ActionTypeStartContinuousIncrementFixVelocity
            }
        }

        /**
         * Start and stop actions carry no data. They are turned into Unit, so only when they
         * arrive matters to autoFire.
         */
        private object StartIncrementToUnit : cf.i_2<SPAction, Unit> {
            override fun apply(t: SPAction) {
            }
        }

        private object StopIncrementFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.ActionTypeStopContinuousIncrementFixVelocity
            }
        }

        private object StopIncrementToUnit : cf.i_2<SPAction, Unit> {
            override fun apply(t: SPAction) {
            }
        }

        private object StartDecrementFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.ActionTypeStartContinuousDecrementFixVelocity
            }
        }

        private object StartDecrementToUnit : cf.i_2<SPAction, Unit> {
            override fun apply(t: SPAction) {
            }
        }

        private object StopDecrementFilter : cf.k_2<SPAction> {
            override fun test(t: SPAction): Boolean {
                return t.type == ActionType.ActionTypeStopContinuousDecrementFixVelocity
            }
        }

        private object StopDecrementToUnit : cf.i_2<SPAction, Unit> {
            override fun apply(t: SPAction) {
            }
        }

        private class AcceleratorIncAction(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : cf.i_2<AutoFireController.IncDecEvent, ze.n_2<*>> {

            override fun apply(t: AutoFireController.IncDecEvent): ze.n_2<*> {
                // Passes true only when the controller reports AutoFiring. Every other event type
                // passes false, the same as a single IncrementFixVelocity action.
                return SerialProcessor.submit(changeKeyboardFixVelocityUC.incrementFixVelocity(t.type == AutoFireController.AutoFireType.AutoFiring), false)
                        .M()
            }
        }

        private class AcceleratorDecAction(
                private val changeKeyboardFixVelocityUC: ChangeMasterEqUseCase
        ) : cf.i_2<AutoFireController.IncDecEvent, ze.n_2<*>> {

            override fun apply(t: AutoFireController.IncDecEvent): ze.n_2<*> {
                // Mirrors AcceleratorIncAction. True is passed only for AutoFiring events.
                return SerialProcessor.submit(changeKeyboardFixVelocityUC.decrementFixVelocity(t.type == AutoFireController.AutoFireType.AutoFiring), false)
                        .M()
            }
        }

        /**
         * The one input of every pipeline built in init, and the same object that currentState
         * returns.
         */
        private val actionSubject = xf.c_2.p1<SPAction>()
        private val disposables = af.a_2()

        init {
            // All pipelines are built in the constructor. Actions put into actionSubject before
            // construction ends are not seen by them.
            actionSubject
                    .j0(SetTouchCurveFilter)
                    .x0(ActionToValue)
                    .z(SetTouchCurveMapper(
                            changeKeyboardTouchCurveUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }

            actionSubject
                    .j0(SelectPreviousTouchCurveFilter)
                    .z(ResetTouchCurveMapper(
                            changeKeyboardTouchCurveUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }

            actionSubject
                    .j0(SelectNextTouchCurveFilter)
                    .z(SetTouchCurveDefaultMapper(
                            changeKeyboardTouchCurveUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }

            // This is the only pipeline that calls throttle() before its mapper. It is also one of
            // the few that use k0 rather than z.
            actionSubject
                    .j0(SetFixVelocityFilter)
                    .throttle()
                    .k0(SetFixVelocityMapper(
                            changeKeyboardFixVelocityUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }

            actionSubject
                    .j0(SetDefaultFixVelocityFilter)
                    .z(SetDefaultFixVelocityMapper(
                            changeKeyboardFixVelocityUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }

            actionSubject
                    .j0(IncrementFixVelocityFilter)
                    .z(IncrementFixVelocityMapper(
                            changeKeyboardFixVelocityUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }

            actionSubject
                    .j0(DecrementFixVelocityFilter)
                    .z(DecrementFixVelocityMapper(
                            changeKeyboardFixVelocityUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }

            // These four streams are never handled on their own. They serve only as the start and
            // stop inputs of the two autoFire calls below.
            val inc = actionSubject
                    .j0(StartIncrementFilter)
                    .x0(StartIncrementToUnit)

            val incStop = actionSubject
                    .j0(StopIncrementFilter)
                    .x0(StopIncrementToUnit)

            val dec = actionSubject
                    .j0(StartDecrementFilter)
                    .x0(StartDecrementToUnit)

            val decStop = actionSubject
                    .j0(StopDecrementFilter)
                    .x0(StopDecrementToUnit)

            // Increment and decrement each use their own controller from the constructor. The inc
            // controller sees only inc start and stop actions, and the dec controller only dec
            // ones.
            incAccelerator
                    .autoFire(inc, incStop)
                    .k0(AcceleratorIncAction(changeKeyboardFixVelocityUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }

            decAccelerator
                    .autoFire(dec, decStop)
                    .k0(AcceleratorDecAction(changeKeyboardFixVelocityUC))
                    .N0()
                    .let { qf.a_2.a(it, disposables) }
        }

        /**
         * Returns actionSubject itself, not a copy, so callers get the same object the pipelines
         * read from.
         */
        override fun currentState(): ze.o_2<SPAction> {
            return actionSubject
        }
    }
