/*
 * Moves a set of global settings between the persisted settings store and the in-memory app store,
 * in both directions. Restoring reads the stored settings once and applies every field inside a
 * single app-store update, using a fixed default for each missing value. Backing up reads the
 * current app state when the returned Completable is subscribed and passes each field to a writer
 * call, and the writes run one after another.
 */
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
) : GlobalBackupStateSS {

    /**
     * Each stored value is nullable, and the elvis fallbacks mean that a missing setting resets
     * the app field to a default rather than keeping its previous value.
     */
    private val restoreState: Completable = CompletableTasks.fromAction {
        val state = globalBackupStore.getSettings()

        appStateStore.update { appState ->
            appState.connection.instrumentType = state.lastConnectedInstrument ?: InstrumentType.Standalone
            appState.demo.repeatMode.value = state.demoRepeatMode ?: VoiceMode.Single
            appState.demo.autoStart.value = state.demoAutoStart ?: SleepTimer.Off
            // Language falls back first to the device locale's code, and then to "en" when the
            // locale provider returns null, so Language.fromIsoCode always receives a string.
            appState.utility.language.value = state.language ?: Language.fromIsoCode(deviceLanguageCode.languageCode() ?: "en")
            appState.utility.optOut.value = state.optOut ?: false
            // The stored set is copied into a new mutable set; with nothing stored, the simplifier
            // uses only Major and Minor.
            appState.song.chordSimplifierChordTypes = state.chordSimplifierChordTypes?.toMutableSet() ?: mutableSetOf(ChordQuality.Major, ChordQuality.Minor)
            appState.song.chordSimplifierMode = state.chordSimplifierMode ?: ChordMode.Off
            appState.dialog.neverShowBelsaniaMessage = state.neverShowBelsaniaMessage ?: false
            appState.dialog.neverShowConnectMessage = state.neverShowConnectMessage ?: false
            appState.dialog.neverShowDirectSelectMessage = state.neverShowDirectSelectMessage ?: false
        }
    }

    /**
     * defer runs combineBackups, and so reads the app state, on each subscription rather than once
     * at construction, so every backup writes the state current at that moment.
     */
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
        private fun combineBackups(appStateStore: AppStore, globalBackupStore: SettingsWriter): CompletableSource {
            val appState = appStateStore.getState()

            // concat subscribes to each write only after the previous one completes, and an error
            // from any write ends the chain without running the rest. A failing cast throws inside
            // the deferred supplier and surfaces as an error of the backup Completable.
            return Completable.concat(listOf(
                    globalBackupStore.setPlayMode(appState.demo.repeatMode.value as VoiceMode),
                    globalBackupStore.setDisplayMode(appState.demo.autoStart.value as SleepTimer),
                    globalBackupStore.setTuning(appState.utility.language.value as Language),
                    globalBackupStore.setSoundOnOff(appState.utility.optOut.isEnabled()),
                    globalBackupStore.setFavorites(appState.song.chordSimplifierChordTypes),
                    globalBackupStore.setTempo(appState.song.chordSimplifierMode),
                    globalBackupStore.setBlinkOnOff(appState.dialog.neverShowBelsaniaMessage),
                    globalBackupStore.setMuteOnOff(appState.dialog.neverShowConnectMessage),
                    globalBackupStore.setAutoPlay(appState.dialog.neverShowDirectSelectMessage)
            ))
        }
    }
}
