/*
 * Toggles the pedal turn-score setting. On each subscription it reads the store state and rejects
 * specs whose reverbFlag is No. It then builds the instrument operation for the inverted value. It
 * hands that operation, the new value, and the TurnScoreEnabledQuery and TurnScoreSetter pair to
 * BackedUpValueControls.withBackup.
 */
package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.state.AppState
import app.settings7.ReverbFlag
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangePedalTurnScoreUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val control: ActionChain = InjectorHolder.injector.actionChain,
) : PedalTurnScoreToggler {

    private fun requireSpecAbility(state: AppState) {
        if (state.spec.reverbFlag == ReverbFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    override fun toggle(): Completable = Completable
        .defer {
            val state = store.state
            // Throwing inside defer makes a missing ability an error of the returned Completable,
            // raised before applyTurnScore is reached.
            this.requireSpecAbility(state)

            val oldOn = state.utility.pedalState.getPedalTurnScore()
            // The new value is read at subscription time, so stored true gives newOn false on that
            // run.
            val newOn = !oldOn.value

            val operation = instrument
                .applyTurnScore(newOn, internal = false, manual = false)
            BackedUpValueControls.withBackup(
                control = this.control,
                process = operation,
                update = newOn,
                getValue = TurnScoreEnabledQuery,
                updateValue = TurnScoreSetter
            )
        }
        .enhanceCompletable("ChangePedalTurnScoreUC.toggle")
}
