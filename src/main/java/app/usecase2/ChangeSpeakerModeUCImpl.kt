package app.usecase2

import actions.ActionChain
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.HintFlag
import app.settings7.SwitchMode
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeSpeakerModeUCImpl constructor(
    private val instrument: MidiControlSurface = injector.instrument(),
    private val store: AppStore = injector.store(),
    private val control: ActionChain = injector.control()
) : EnqueueControl {

    override fun enqueue(value: SwitchMode) = Completable.defer { executeSetSpeakerMode(value) }
        .enhanceCompletable("ChangeSpeakerModeUCImpl value $value")

    /**
     * Throws CoreError.NoSpecAbility when the spec reports no speaker-mode ability, before the
     * action is built.
     */
    private fun assertSpecAbility(state: AppState) {
        if (state.spec.hintFlag == HintFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    /**
     * The register gets the requested value. The cast in getLocal throws ClassCastException if the
     * stored selection is not a SwitchMode.
     */
    private fun executeSetSpeakerMode(value: SwitchMode): CompletableSource = with(store.state()) {
        assertSpecAbility(this)
        return control.chainAction(
            action = instrument.setSpeakerMode(value, false, false),
            newValue = value,
            getLocal = { state -> state.utility.speakerMode.selected() as SwitchMode},
            setLocal = { state, newValue -> state.utility.speakerMode.select(newValue) },
            setRegister = { registerFacade -> registerFacade.setSpeakerMode(value) })
    }
}
