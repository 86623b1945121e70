package app.backup

import app.crypto2.LocaleProvider
import app.demo4.SleepTimer
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model3.InstrumentType
import app.rx.enhanceCompletable
import app.settings7.RepeatMode as VoiceMode
import app.source.SettingsWriter
import app.state.ChordMode
import app.state.ChordQuality
import app.state.Language
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class GlobalBackupState(
        private val globalBackupStore: SettingsWriter = InjectorHolder.injector.settingsWriter(),
        private val appStateStore: AppStore = InjectorHolder.injector.appStore(),
        private val deviceLanguageCode: LocaleProvider = InjectorHolder.injector.localeProvider()
) : ChangeAudioTempoUseCase {

    /**
     * Every stored value that comes back null falls back to a fixed default, so each restored
     * field always gets a value.
     */
    private val restoreState: Completable = CompletableTasks.fromAction {
        val state = globalBackupStore.getSettings()

        appStateStore.update { appState ->
            appState.connection.setInstrumentType(state.getLastConnectedInstrument() ?: InstrumentType.Standalone)
            appState.demo.voiceMode().setValue(state.getDemoRepeatMode() ?: VoiceMode.Single)
            appState.demo.sleepTimer().setValue(state.getDemoAutoStart() ?: SleepTimer.Off)
            // The stored language wins; otherwise the device language code is used, or "en" when
            // that is null too.
            appState.utility.language().setValue(state.getLanguage() ?: Language.fromIsoCode(deviceLanguageCode.languageCode() ?: "en"))
            appState.utility.optOut().setValue(state.getOptOut() ?: false)
            // Copied into a new mutable set so that later edits in the app state leave the stored
            // collection untouched. With nothing stored, Major and Minor are the default.
            appState.song.setChordTypes(state.getChordSimplifierChordTypes()?.toMutableSet() ?: mutableSetOf(ChordQuality.Major, ChordQuality.Minor))
            appState.song.setChordMode(state.getChordSimplifierMode() ?: ChordMode.Off)
            appState.dialog().setNeverShowBelsaniaMessage(state.getNeverShowBelsaniaMessage() ?: false)
            appState.dialog().setNeverShowConnectMessage(state.getNeverShowConnectMessage() ?: false)
            appState.dialog().setNeverShowDirectSelectMessage(state.getNeverShowDirectSelectMessage() ?: false)
        }
    }

    private val dbUpdate: Completable = Completable.defer { combineBackups(appStateStore, globalBackupStore) }

    /**
     * Restore values from the global backup store to the app store
     */
    override fun restore(): Completable {
        return restoreState.enhanceCompletable("GlobalBackupStateSS.restore()")
    }

    /**
     * Dump states from the app store to the global backup store
     */
    override fun backup(): Completable {
        return dbUpdate.enhanceCompletable("GlobalBackupStateSS.backup()")
    }

    private companion object {
        /**
         * The app state is read once here, so every write in one backup comes from the same
         * snapshot.
         */
        private fun combineBackups(appStateStore: AppStore, globalBackupStore: SettingsWriter): CompletableSource {
            val appState = appStateStore.getState()

            // Each cast throws ClassCastException if the control holds a value of another type.
            return Completable.concat(listOf(
                    globalBackupStore.setPlayMode(appState.demo.voiceMode().getValue() as VoiceMode),
                    globalBackupStore.setDisplayMode(appState.demo.sleepTimer().getValue() as SleepTimer),
                    globalBackupStore.setTuning(appState.utility.language().getValue() as Language),
                    globalBackupStore.setSoundOnOff(appState.utility.optOut().isEnabled()),
                    globalBackupStore.setFavorites(appState.song.getFavorites()),
                    globalBackupStore.setTempo(appState.song.getTempo()),
                    globalBackupStore.setBlinkOnOff(appState.dialog().getNeverShowBelsaniaMessage()),
                    globalBackupStore.setMuteOnOff(appState.dialog().getNeverShowConnectMessage()),
                    globalBackupStore.setAutoPlay(appState.dialog().getNeverShowDirectSelectMessage())
            ))
        }
    }
}
