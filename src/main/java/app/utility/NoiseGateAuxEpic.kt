package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.ChangeAUXInNoiseGateUC

/**
 * Turns each ToggleAuxInNoiseGate action into a toggle() on the use case, and the action's value
 * is never read.
 */
class NoiseGateAuxEpic(
        changeAUXInNoiseGateUC: ChangeAUXInNoiseGateUC
) : StateSource {

    object NoiseGateAuxFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.ToggleAuxInNoiseGate
    }

    class NoiseGateAuxToggleMapper(
            private val changeAUXInNoiseGateUC: ChangeAUXInNoiseGateUC
    ) : cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(it: SPAction): ze.n_2<*> {
            return changeAUXInNoiseGateUC
                    .toggle()
                    .process()
                    .M()
        }
    }

    private val actionSubject = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    init {
        qf.a_2.a(actionSubject
                .j0(NoiseGateAuxFilter)
                .z(NoiseGateAuxToggleMapper(changeAUXInNoiseGateUC))
                .N0(), disposables)
    }

    /**
     * Returns the same actionSubject that the init chain reads from.
     */
    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }
}
