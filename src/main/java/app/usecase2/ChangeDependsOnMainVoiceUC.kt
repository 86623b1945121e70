package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.settings7.RulerFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeDependsOnMainVoiceUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector().provideInstrument(),
    private val store: AppStore = InjectorHolder.injector().provideStore(),
    private val control: ActionChain = InjectorHolder.injector().provideControl()
) : ToggleControl {

    override fun toggle(): Completable {
        return Completable.defer { toggleMainVoiceDeferred() }.enhance("ChangeDependsOnMainVoiceUC.toggle")
    }

    private fun toggleMainVoiceDeferred(): Completable {
        val state = store.currentState()

        checkAbility(state)

        // The new value is the negation of the stored flag read at this point, so two toggles from
        // the same state return it to where it started.
        val isOn = !state.utility.dependsOnMainVoice.isEnabled
        val action = instrument.setDependsOnMainVoice(isOn, false, false)

        return control.chainAction(
            action,
            isOn,
            { app -> app.utility.dependsOnMainVoice.isEnabled },
            { app, backup -> app.utility.dependsOnMainVoice.isEnabled = backup },
            { it.setDependsOnMain(isOn) }
        )
    }

    /**
     * Only RulerFlag.No blocks the toggle; any other value lets it proceed.
     */
    private fun checkAbility(state: AppState) {
        if (state.spec.rulerFlag == RulerFlag.No)
            throw CoreError.NoSpecAbility
    }
}
