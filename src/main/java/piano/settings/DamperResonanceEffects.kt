package piano.settings

import app.autofire.StateSource
import presentation.process
import presentation.throttle
import qf.a
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import usecase.ChangeDamperResonanceUseCase

/**
 * Routes SET_DAMPER_RESONANCE and RESET_DAMPER_RESONANCE actions into the damper resonance use
 * case. Both chains are added to disposables, so disposing that container stops both.
 */
class DamperResonanceEffects(
    changeDamperResonanceUC: ChangeDamperResonanceUseCase
) : StateSource {
    val actions: xf.c_2<SPAction> = xf.c_2.p1()
    val disposables: af.a_2 = af.a_2()

    init {
        // Slider changes pass through throttle() before reaching the use case, but resets do not.
        actions.j0(DamperResonanceFilter)
            .throttle()
            .k0(DamperResonanceMapper(changeDamperResonanceUC))
            .N0()
            .a(disposables)

        actions.j0(ResetDamperResonanceFilter)
            .z(ResetDamperResonanceMapper(changeDamperResonanceUC))
            .N0()
            .a(disposables)
    }

    override val currentState: ze.o_2<SPAction> get() = actions

    object DamperResonanceFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SET_DAMPER_RESONANCE
    }

    class DamperResonanceMapper(private val useCase: ChangeDamperResonanceUseCase) :
        cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(action: SPAction): ze.n_2<*> {
            // Any event other than an ongoing drag marks the value as final
            val isFinal = action.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.Changing
            // Both value and divisionSliderValue must be non-null here, because either being null
            // throws NullPointerException.
            return useCase.change(action.value!!.divisionSliderValue!!.value, isFinal)
                .process(false).M()
        }
    }

    object ResetDamperResonanceFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.RESET_DAMPER_RESONANCE
    }

    class ResetDamperResonanceMapper(private val useCase: ChangeDamperResonanceUseCase) : cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(it: SPAction): ze.n_2<*> = useCase.reset().process().M()
    }
}
