/*
 * Flips the rhythm recording setting on the instrument and in state through the action chain's
 * withBackup helper. The new value is computed inside Completable.defer, so each subscription
 * inverts whatever the state holds at that moment.
 */
package app.rhythm

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.VisibleFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * このUseCaseクラスはリズム録音の設定を切り替えます。
 */
class RecordingRhythmToggler(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
) : ToggleOne {

    override fun toggle(): Completable {
        return Completable.defer { toggleDeferred() }
            .enhanceCompletable("ChangeRecordingRhythmUC.toggle")
    }

    /**
     * A spec whose visibleFlag is No makes the deferred Completable fail with
     * CoreError.NoSpecAbility instead of sending anything to the instrument.
     */
    private fun AppState.requireRecordingAbility() {
        if (spec.visibleFlag == VisibleFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun toggleDeferred(): Completable {
        store.state.requireRecordingAbility()
        // 現在値の反転
        val updatedValue = !store.state.rhythm.recording.isEnabled
        // withBackup gets the instrument command, the target, and a getter and setter for
        // rhythm.recording.isEnabled.
        return control.withBackup(
            process = instrument.changeRecordingRhythm(
                value = updatedValue,
                skipAnimation = false,
            ),
            update = updatedValue,
            getValue = { it.rhythm.recording.isEnabled },
            updateValue = { state: AppState, newValue: Boolean -> state.rhythm.recording.isEnabled = newValue },
        )
    }
}
