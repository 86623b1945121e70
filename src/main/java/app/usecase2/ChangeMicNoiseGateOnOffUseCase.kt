/*
 * Toggles the microphone noise gate. On subscription it reads the current state, rejects specs
 * without noise-gate support, and inverts the stored on/off value. It then passes that value, the
 * instrument command and a getter/setter pair for the utility micNoiseGateOnOff value to
 * withValueRollback.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup as withValueRollback
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.SpecSupport
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeMicNoiseGateOnOffUseCase(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : ChangeMicNoiseGateOnOffUC {

    override fun toggle(): Completable =
        Completable.defer {
            val state = store.currentState()
            checkNoiseGateSupported(state)
            // Example: if the gate is on, isOn() is true and intNext is false, so the instrument
            // is told to turn it off.
            val intNext = !state.settings().micNoiseGate().isOn()
            withValueRollback(
                control,
                instrument.setMicNoiseGate(intNext, false, false),
                intNext,
                { it.utility.micNoiseGateOnOff.value },
                { it, s -> it.utility.micNoiseGateOnOff.value = s }
            )
        }.enhanceCompletable("ChangeMicNoiseGateOnOffUC.toggle")

    fun checkNoiseGateSupported(state: AppState) {
        // Only SpecSupport.No is rejected; any other support value passes.
        if (state.spec.noiseGateSupport == SpecSupport.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
