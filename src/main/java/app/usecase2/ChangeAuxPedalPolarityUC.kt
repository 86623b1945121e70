/*
 * Switches the AUX pedal polarity on the instrument and records the new Sign through the shared
 * ActionChain, refusing when the spec reports no polarity ability. Everything runs inside defer,
 * so the check happens at subscription and a refusal reaches the subscriber as an error.
 */
package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.AbilityFlag
import app.settings7.Sign
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/** Changes the polarity of the AUX pedal. */
public class ChangeAuxPedalPolarityUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.control()
) : NavigateControl {

    override fun navigate(value: Sign): Completable = Completable.defer {
        checkAbility(store.currentState())
        // The chain receives the instrument message, the target Sign, a reader that casts the
        // stored polarity to Sign, and two callbacks that write the value.
        control.chainAction(
                buildMessage(value),
                value,
                { it.utility.auxPedalPolarity.value as Sign },
                { it, v -> it.utility.auxPedalPolarity.setValue(v) },
                { it.auxPedalPolarity = value }
        )
    }.enhanceCompletable("ChangeAUXPedalPolarityUC.change value $value")

    private fun checkAbility(state: AppState) {
        val ability = state.spec.auxPedalPolarityAbility
        if (ability == AbilityFlag.No) throw CoreError.NoSpecAbility
    }

    private fun buildMessage(value: Sign): Completable = instrument.changeAuxPedalPolarity(
            value,
            false,
            false
    )

}
