package piano.settings

import app.autofire.StateSource
import presentation.process
import qf.a
import app.action2.ActionType
import app.action2.SPAction
import usecase.DamperNoiseUseCase

/**
 * Turns each SET_DAMPER_NOISE action into a setEnabled call on the use case, with the flag read
 * from the action's intValue.
 */
class DamperNoiseEffects(
    damperNoiseUC: DamperNoiseUseCase
) : StateSource {
    val actions : xf.c_2<SPAction> = xf.c_2.p1()
    val disposables : af.a_2 = af.a_2()

    init {
        actions.j0(DamperNoiseFilter)
            .x0(DamperNoiseEnabledMapper)
            .z(DamperNoiseToggleMapper(damperNoiseUC))
            .N0()
            .a(disposables)
    }

    override val currentState: ze.o_2<SPAction> get() = actions

    object DamperNoiseFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SET_DAMPER_NOISE
    }

    object DamperNoiseEnabledMapper : cf.i_2<SPAction, Boolean> {
        /**
         * Only exactly 1 enables. Zero or any other number disables, and a null value or intValue
         * throws.
         */
        override fun apply(it: SPAction) = it.value!!.intValue!! == 1L
    }

    class DamperNoiseToggleMapper(private val useCase: DamperNoiseUseCase) : cf.i_2<Boolean, ze.n_2<*>> {
        override fun apply(it: Boolean): ze.n_2<*> = useCase.setEnabled(it).process().M()
    }
}
