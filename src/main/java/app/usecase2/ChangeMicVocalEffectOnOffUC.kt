package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.SymbolFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/** Toggles the mic vocal effect on or off. */
public class ChangeMicVocalEffectOnOffUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.control()
) : ToggleControl {


    /**
     * The state is read once, and both the ability check and the current flag come from that
     * snapshot.
     */
    override fun toggle(): Completable = Completable.defer {
        val state = store.currentState()
        checkAbility(state)
        val current = state.utility.micVocalEffect
            .isOn
        // `xor true` negates the flag: true becomes false and false becomes true.
        val newValue = current xor true
        // The same newValue is sent and committed, so the instrument and the store hold the same
        // state.
        BackedUpValueControls.withBackup(
                control,
                buildEnable(newValue),
                newValue,
                { it.utility.micVocalEffect.isOn },
                {
                    it2: AppState, v ->
                    it2.utility
                        .micVocalEffect
                        .isOn = v
                }
        )
    }.enhanceCompletable("ChangeMicVocalEffectOnOffUC.toggle")

    /**
     * Only SymbolFlag.No rejects; every other flag value lets the toggle proceed.
     */
    private fun checkAbility(state: AppState) {
        val ability = state.spec.symbolFlag
        if (ability == SymbolFlag.No) throw CoreError.NoSpecAbility
    }

    private fun buildEnable(
        sel: Boolean
    ): Completable = instrument.setVocalHarmonyEffectOnOff(
            sel,
            false,
            false
    )

}
