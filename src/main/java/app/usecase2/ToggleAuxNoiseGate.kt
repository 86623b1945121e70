package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingB
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ToggleAuxNoiseGate(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : ToggleControlH {
    /**
     * Throwing here, not returning an error, only works because toggle() runs this inside the
     * Completable.m block.
     */
    private fun checkSpecAbility(state: AppState) {
        if (state.spec.toggleSettingB == ToggleSettingB.No) {
            throw CoreError.NoSpecAbility
        }
    }

    /**
     * 実行して結果を保持するまで遅延させたい処理はこの中に実装する
     */
    private fun deferToggle(): CompletableSource {
        checkSpecAbility(store.currentState())
        // The target is the inverse of the stored flag. The same value goes to the instrument, the
        // expected value, the setter and the backup callback.
        val isOn = !store.currentState().utility.auxInNoiseGate().isOn()
        return control.chainAction(instrument.setAuxInNoiseGateOnOff(isOn, false, false), isOn, {
            it.utility.auxInNoiseGate().isOn()
        }, { state, value ->
            state.utility.auxInNoiseGate().setOn(value)
        }, {
            it.setAuxNoiseGateOnOff(isOn)
        })
    }

    override fun toggle(): Completable {
        // Deferred, so the spec check and state read run when the block runs, not when toggle() is
        // called.
        val completable: Completable = Completable.defer { deferToggle() }
        return enhanceCompletable(completable, "ChangeAUXInNoiseGateUC.toggle")
    }
}
