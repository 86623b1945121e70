package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.SimpleControl

/**
 * Each action type is routed to one call on the shared control, and every subscription is added to
 * disposables.
 */
class ABRepeatPresenter(changeABRepeatRangeUC: SimpleControl) : StateSource {

    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()
    private val disposables = af.a_2()

    init {

        // Setting point A calls stop() and setting point B calls start(), so A pairs with stop
        // rather than start.
        qf.a_2.a(
            actionSubject.j0 { action -> action.type == ActionType.SetABRepeatA }
                .z { changeABRepeatRangeUC.stop().process().M() }
                .N0(),
            disposables
        )


        qf.a_2.a(
            actionSubject.j0 { action -> action.type == ActionType.SetABRepeatB }
                .z { changeABRepeatRangeUC.start().process().M() }
                .N0(),
            disposables
        )


        qf.a_2.a(
            actionSubject.j0 { action -> action.type == ActionType.ResetABRepeat }
                .z { changeABRepeatRangeUC.reset().process().M() }
                .N0(),
            disposables
        )
    }

    /**
     * Returns the same subject the init pipelines read, so every action delivered through it
     * reaches them.
     */
    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

}
