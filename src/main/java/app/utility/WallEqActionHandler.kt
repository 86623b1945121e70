package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase2.ChangeWallEqUseCase

class WallEqActionHandler(changeWallEQUC: ChangeWallEqUseCase) : StateSource {
    val actionSubject = xf.c_2.p1<SPAction>()
    val disposables = af.a_2()

    init {
        val subscription = actionSubject
            .j0(WallEqToggleFilter)
            .z(WallEqToggleMapper(changeWallEQUC))
            .N0()
        qf.a_2.a(subscription, disposables)
    }

    override fun currentState(): ze.o_2 {
        return actionSubject
    }

    /**
     * Only ToggleWallEq actions reach the mapper; all others are dropped here.
     */
    private object WallEqToggleFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.ToggleWallEq
    }

    private class WallEqToggleMapper(private val wallEqUseCase: ChangeWallEqUseCase) :
        cf.i_2<SPAction, ze.n_2<*>> {

        /**
         * Each matching action leads to exactly one toggle() call, so two actions toggle twice.
         */
        override fun apply(t: SPAction): ze.n_2<*> {
            return SerialProcessor.enqueue(
                wallEqUseCase.toggle()
            ).M()
        }
    }
}
