package piano.settings

import app.autofire.StateSource
import presentation.process
import qf.a
import app.action2.ActionType
import app.action2.SPAction
import usecase.ChangeVrmUseCase

/**
 * Turns each SET_VRM action into a setEnabled call on the use case, with the flag read from the
 * action's intValue.
 */
class VrmEffects(
    vrmUC: ChangeVrmUseCase
) : StateSource {
    val actions : xf.c_2<SPAction> = xf.c_2.p1()
    val disposables : af.a_2 = af.a_2()

    init {
        actions.j0(VrmFilter)
            .x0(VrmEnabledMapper)
            .z(VrmToggleMapper(vrmUC))
            .N0()
            .a(disposables)
    }

    override val currentState: ze.o_2<SPAction> get() = actions

    object VrmFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SET_VRM
    }

    object VrmEnabledMapper : cf.i_2<SPAction, Boolean> {
        /**
         * Only exactly 1 enables. Zero or any other number disables, and a null value or intValue
         * throws.
         */
        override fun apply(it: SPAction) = it.value!!.intValue!! == 1L
    }

    class VrmToggleMapper(private val useCase: ChangeVrmUseCase) : cf.i_2<Boolean, ze.n_2<*>> {
        override fun apply(it: Boolean): ze.n_2<*> = useCase.setEnabled(it).process().M()
    }
}
