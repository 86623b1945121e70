package usecase

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.layout.SettingMode
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.RetriggerToggle
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * Each note, compare and reset request acts on the store's each-key setting state and goes to the
 * tune or volume use case according to settingMode. Every dependency defaults to the injector but
 * can be passed in.
 */
class ChangeEachKeySettingImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeEachKeySettingTuneUC: ChangeKeySettingTuneUseCase = InjectorHolder.injector.changeKeySettingTuneUseCase(),
    private val changeEachKeySettingVolumeUC: ChangeKeySettingVolumeUseCase = InjectorHolder.injector.changeKeySettingVolumeUseCase(),
    private val changeAppModeUC: () -> ItemObservables = { InjectorHolder.injector.itemObservables() },
) : ChangeEachKeySettingUC {
    // Compare is switched off before the new mode is stored, so the toggle goes to the old mode's
    // use case rather than the new one.
    override fun changeMode(mode: SettingMode): Completable =
        compareIfEnabled()
            .andThen(store.dispatchUpdate { it.piano.eachKeySetting.settingMode = mode })
            .enhanceCompletable("ChangeEachKeySettingUC.changeMode: $mode")

    // defer reads selectedKey at subscription time, so each subscription uses the current state,
    // not the state when the Completable was built.
    override fun decrementNote(): Completable = Completable
        .defer { changeNoteValue(store.state.piano.eachKeySetting.selectedKey.previousValue) }
        .enhanceCompletable("ChangeEachKeySettingUC.decrementNote")

    override fun incrementNote(): Completable = Completable
        .defer { changeNoteValue(store.state.piano.eachKeySetting.selectedKey.nextValue) }
        .enhanceCompletable("ChangeEachKeySettingUC.incrementNote")

    override fun setDefaultNote(): Completable = Completable
        .defer { changeNoteValue(store.state.piano.eachKeySetting.selectedKey.defaultValue) }
        .enhanceCompletable("ChangeEachKeySettingUC.setDefaultNote")

    override fun changeNote(value: Long): Completable = Completable
        .defer { changeNoteValue(value) }
        .enhanceCompletable("ChangeEachKeySettingUC.changeNote value $value")

    override fun compare(): Completable = Completable.defer {
        // This flips the stored flag: if isCompare is false, selected is true and the active
        // mode's use case is asked to turn compare on.
        val selected = !store.state.piano.eachKeySetting.isCompare
        // Because this when is used as an expression, it must cover every SettingMode; its result
        // is the Completable that defer returns.
        when (store.state.piano.eachKeySetting.settingMode) {
            SettingMode.Tuning -> changeEachKeySettingTuneUC.setCompare(selected)
            SettingMode.Volume -> changeEachKeySettingVolumeUC.setCompare(selected)
        }
    }.enhanceCompletable("ChangeEachKeySettingUC.compare")

    override fun reset(): Completable =
        Completable.defer {
            when (store.state.piano.eachKeySetting.settingMode) {
                // back() is chained with andThen, so navigation runs only after reset completes;
                // changeAppModeUC is called at subscription time to get ItemObservables.
                SettingMode.Tuning -> changeEachKeySettingTuneUC.reset().andThen(changeAppModeUC().back())
                SettingMode.Volume -> changeEachKeySettingVolumeUC.reset().andThen(changeAppModeUC().back())
            }
        }.enhanceCompletable("ChangeEachKeySettingUC.reset")

    override fun showPopupOfSelectKey(): Completable =
        Completable.defer {
            val state = store.state
            // When not connected, the popup is skipped and the Completable completes without
            // error.
            if (state.connection.isConnected.not()) Completable.complete()
            else {
                // The throw happens inside defer, so CoreError.NoSpecAbility reaches subscribers
                // as onError instead of being thrown to the caller.
                checkSpecAbility(state)
                // The app switches to the confirm mode only after select-key mode is on; if that
                // instrument call fails, the mode is not changed.
                instrument.setSelectKeyMode(on = true)
                    .andThen(changeAppModeUC().change(AppMode.PianoSettingEachKeySettingSelectNoteKeyboardConfirm))
            }
        }.enhanceCompletable("ChangeEachKeySettingUC.showPopupOfSelectKey")

    private fun checkSpecAbility(state: AppState) {
        if (state.spec.retriggerToggle == RetriggerToggle.No) throw CoreError.NoSpecAbility
    }

    // Turns compare off first when it is on
    private fun compareIfEnabled(): Completable = Completable.defer {
        if (store.state.piano.eachKeySetting.isCompare) {
            compare()
        } else {
            Completable.complete()
        }
    }

    // All four note methods end here and differ only in where the value comes from.
    private fun changeNoteValue(value: Long) = store.dispatchUpdate {
        it.piano.eachKeySetting.selectedKey.setValue(value)
    }
}
