/*
 * Use cases that change chord detection settings on the connected instrument and mirror them into
 * app state. Each public call returns a deferred Completable, so the spec checks and the state
 * reads happen when it is subscribed, not when it is created, and a failed check becomes that
 * Completable's error. Both paths build an instrument command chain and pass it to the action
 * chain's chainAction, together with the new value, a state reader, a state writer and a Song
 * recorder.
 */
package app.style2

import actions.ActionChain
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.createLogicError as logicError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.FingerMode
import app.settings7.LetterCase
import app.settings7.ToggleSetting
import app.settings7.VersionedToggleMode
import app.state.AppState
import app.state.NameLength as ChordDetectionArea
import app.state.LocalBackupState as Song
import app.state.SPCModeVersion as SpcModeVersion
import app.store.AppStore

class ChordDetectionAreaUC(
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val control: ActionChain = InjectorHolder.component().actionChain()
) : ChangeChordDetectionAreaUC {

    /**
     * Throws when the spec's toggle setting is No; only the area change calls this check.
     */
    private fun checkNoSpecAbility(appState: AppState) {
        if (appState.spec.toggleSetting == ToggleSetting.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun checkSpecVersion(appState: AppState) {
        if (appState.spec.versionedToggleMode == VersionedToggleMode.No) {
            throw CoreError.NoSpecAbility
        }
        // An unknown connection version skips the version check, so the call goes ahead.
        val v = appState.connection.spcModeVersion ?: return
        // Example: mode YesFromSPCVersion1_0_7 with version 1.06 fails with a logic error, while
        // 1.07 or newer passes.
        if (appState.spec.versionedToggleMode == VersionedToggleMode.YesFromSPCVersion1_0_7
            && v < SpcModeVersion.parse("1.07")) {
            val msg = "CSP-150、CSP-170 のバージョン 1.07 未満で未対応機能の UseCase が呼ばれました"
            throw logicError(msg)
        }
    }

    // The instrument always receives the lower area.
    private fun sendChordDetectionArea(value: ChordDetectionArea): io.reactivex.Completable = instrument
            .setChordDetectionArea(LetterCase.Lower, false, false)

    private fun sendAiFingerMode(value: ChordDetectionArea): io.reactivex.Completable {
        // Lower maps to AIFingerd; every other area maps to AIFullKeyboard.
        val fingerMode = if (value == ChordDetectionArea.Lower) FingerMode.AIFingerd else FingerMode.AIFullKeyboard
        return instrument.setFingerMode(fingerMode, false, false)
    }

    override fun changeChordDetectionArea(value: ChordDetectionArea): io.reactivex.Completable {
        val completable = io.reactivex.Completable.defer { applyChordDetectionArea(value) }
        return enhanceCompletable(completable, "ChangeChordDetectionAreaUC ChordDetectionArea value $value")
    }

    override fun toggleSoundOn(): io.reactivex.Completable {
        val completable = io.reactivex.Completable.defer { toggleSoundOnOff() }
        return enhanceCompletable(completable, "ChangeChordDetectionAreaUC. SoundOnOff toggle")
    }

    private fun applyChordDetectionArea(value: ChordDetectionArea): io.reactivex.CompletableSource {
        checkNoSpecAbility(store.appState)
        // The finger mode command is sent only after the area command completes.
        val assign = sendChordDetectionArea(value = value)
                .andThen(sendAiFingerMode(value = value))
        // Reads the current area from style state.
        val setter: (AppState) -> ChordDetectionArea = {
            it.style.chordDetectionArea.get() as ChordDetectionArea
        }
        val updater: (AppState, ChordDetectionArea) -> Unit = { appState, chordDetectionArea ->
            appState.style.chordDetectionArea.set(chordDetectionArea)
        }
        // Stores the requested value in the Song record, not the value read from state.
        val recorder: (Song) -> Unit = {
            it.chordDetectionArea = value
        }
        return control.chainAction(assign, value, setter, updater, recorder)
    }

    // Flips the chord detection sound on/off and records it like the area change.
    private fun toggleSoundOnOff(): io.reactivex.CompletableSource {
        val appState = store.appState
        checkSpecVersion(appState)
        // The new flag is the inverse of the state at subscription: true in state sends false to
        // the instrument.
        val on = appState.style.chordDetectionSoundOn.get().not()
        val assign = instrument.setChordDetectionAreaSoundOnOff(on, false, false)
        return control.chainAction(assign, on,
                { it.style.chordDetectionSoundOn.get() },
                { appState, isOn -> appState.style.chordDetectionSoundOn.set(isOn) },
                { it.chordDetectionAreaOnOff = on })
    }
}
