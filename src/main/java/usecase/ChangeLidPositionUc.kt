/*
 * Sets the piano lid position, either one step in a direction from the current value or directly
 * to a given value. Both paths end in changeByValue. It checks the spec and the selected piano,
 * then hands the instrument call, the new value, a getter and a setter to the action chain's
 * withBackup. After that it writes the value into the store and then into the backup repository.
 * Every step sits inside Completable.defer, so state is read when the Completable is subscribed,
 * not when the method is called.
 */
package usecase

import actions.ActionChain
import actions.withBackup as backupValueUpdate
import app.backup.PianoBackupRepository
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.layout.DrawerState
import app.piano.shiftKey
import app.rx.enhanceCompletable
import app.settings7.ScreenState
import app.settings7.ToggleSetting
import app.state.AppState
import app.store.AppStore
import app.holder.runAfter as andThenRun
import io.reactivex.Completable

class ChangeLidPositionUc(
    private val instrument: MidiControlSurface = InjectorHolder.component().instrument(),
    private val store: AppStore = InjectorHolder.component().store(),
    private val control: ActionChain = InjectorHolder.component().control(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.component().pianoBackupRepo()
) : EntryRecordingSetStatusSS {

    override fun changeByDirection(direction: DrawerState): Completable {
        return Completable.defer {
            // The current value must be a ScreenState or the cast throws. shiftKey derives the
            // neighbouring position for the direction, and that result then passes through the
            // same checks as a direct change.
            val nextPosition = (store.state.piano.lidPosition.value as ScreenState).shiftKey(direction)
            changeByValue(value = nextPosition)
        }
            .enhanceCompletable("ChangeLidPositionUC direction " + direction)
    }

    override fun changeByValue(value: ScreenState): Completable {
        return Completable.defer {
            val appState = store.state
            // Both checks run before instrument.changeLidPosition is invoked, so a failed check
            // ends the Completable with an error and nothing is sent.
            assertHasSpecAbility(appState)
            assertHasLidPosition(appState)
            control.backupValueUpdate(
                instrument.changeLidPosition(value, false, false),
                value, // newValue
                { it.piano.lidPosition.value }, // currentValue
                { state, newValue -> state.piano.lidPosition.setValue(newValue) }) // valueSetter
                .andThenRun {
                    // 選択中のピアノと一覧側の同じピアノの両方に反映する
                    store.update {
                        // The id comes from appState, which was read before this update. The !!
                        // relies on the check above having found a selected piano.
                        val pianoIndex = it.piano.selectablePianos.indexOfFirst { piano -> piano.id == appState.piano.piano!!.id }
                        it.piano.piano!!.lidPosition = value
                        it.piano.selectablePianos[pianoIndex].lidPosition = value
                    }
                }
                .andThen(backup(value))
        }
            .enhanceCompletable("ChangeLidPositionUC value " + value)
    }

    /**
     * Reads the piano id at subscription, which comes after the store update, and writes the lid
     * value onto that piano's backup entity.
     */
    private fun backup(value: ScreenState): Completable {
        return Completable.defer {
            val pianoId = store.state.piano.piano!!.id
            pianoBackupRepo.update(pianoId) { entity -> entity.lidPosition = value }
        }
    }

    private fun assertHasSpecAbility(appState: AppState) {
        if (appState.spec.toggleSetting == ToggleSetting.No) throw CoreError.NoSpecAbility
    }

    private fun assertHasLidPosition(appState: AppState) {
        if (!appState.piano.piano.let { it != null && it.hasLidPosition }) {
            throw LogicError.LogicError("hasLidPosition が Falseになっています")
        }
    }
}
