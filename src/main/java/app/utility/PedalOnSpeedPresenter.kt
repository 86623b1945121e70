package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.state.TextAlignment
import app.usecase2.MoveWithControl
import qf.a

class PedalOnSpeedPresenter(
    changePedalOnSpeedUC: MoveWithControl
) : StateSource {

    /** action subject */
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()

    /**
     * Holds all four pedal subscriptions created in init.
     */
    private val disposables = af.a_2()

    /**
     * This returns the same subject that init filters, so actions routed through it reach the
     * pedal handlers.
     */
    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    init {
        // Each subscription handles one action type, and the four types differ, so an action
        // drives at most one pedal. Actions of any other type are ignored here.
        actionSubject.j0(RightActionFilter).z(RightActionMapper(changePedalOnSpeedUC)).N0().a(disposables)
        actionSubject.j0(CenterActionFilter).z(CenterActionMapper(changePedalOnSpeedUC)).N0().a(disposables)
        actionSubject.j0(LeftActionFilter).z(LeftActionMapper(changePedalOnSpeedUC)).N0().a(disposables)
        actionSubject.j0(AuxActionFilter).z(AuxActionMapper(changePedalOnSpeedUC)).N0().a(disposables)
    }

    private object RightActionFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean = (t.type == ActionType.SetGlideOnSpeedOfRightPedal)
    }

    /**
     * Maps a right-pedal action to a speed change. The action must carry value10 with a non-null
     * intValue, or the !! throws.
     */
    private class RightActionMapper(private val changePedalOnSpeedUC: MoveWithControl) : cf.i_2<SPAction, ze.n_2<Any>> {
        override fun apply(t: SPAction): ze.n_2<Any> {
            // The raw int from the action is passed straight to moveWith, together with the
            // pedal's alignment, and the call goes through SerialProcessor.process.
            return SerialProcessor.process(
                this.changePedalOnSpeedUC.moveWith(t.value10!!.intValue!!, TextAlignment.Right)).M()
        }
    }

    private object CenterActionFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean = (t.type == ActionType.SetGlideOnSpeedOfCenterPedal)
    }

    private class CenterActionMapper(private val changePedalOnSpeedUC: MoveWithControl) : cf.i_2<SPAction, ze.n_2<Any>> {
        override fun apply(t: SPAction): ze.n_2<Any> {
            return SerialProcessor.process(
                this.changePedalOnSpeedUC.moveWith(t.value10!!.intValue!!, TextAlignment.Center)).M()
        }
    }

    private object LeftActionFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean = (t.type == ActionType.SetGlideOnSpeedOfLeftPedal)
    }

    private class LeftActionMapper(private val changePedalOnSpeedUC: MoveWithControl) : cf.i_2<SPAction, ze.n_2<Any>> {
        override fun apply(t: SPAction): ze.n_2<Any> {
            return SerialProcessor.process(
                this.changePedalOnSpeedUC.moveWith(t.value10!!.intValue!!, TextAlignment.Left)).M()
        }
    }

    private object AuxActionFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean = (t.type == ActionType.SetGlideOnSpeedOfAuxPedal)
    }

    private class AuxActionMapper(private val changePedalOnSpeedUC: MoveWithControl) : cf.i_2<SPAction, ze.n_2<Any>> {
        override fun apply(t: SPAction): ze.n_2<Any> {
            return SerialProcessor.process(
                this.changePedalOnSpeedUC.moveWith(t.value10!!.intValue!!, TextAlignment.Aux)).M()
        }
    }
}
