/*
 * Maps each AppMode to the Completable that performs its entry work, and to a second, delayed
 * preparation step for a few modes. observeEnabled picks one collaborator call per mode; most are
 * enter(), but one mode uses start() and one uses prepare(). observeDisabled asks
 * prepareDestination for work and, if there is any, subscribes to it one second late on
 * delayScheduler, so passing a different Scheduler changes how that delay is timed. The class
 * holds no state beyond its collaborator references.
 */
package app.navigation

import app.action.ConnectionDetail
import app.model3.ConnectionHostName
import app.model3.ConnectionInputPassword
import app.model3.ConnectionInputSsid
import app.action.ConnectionWizardStep
import app.action.DemoMain
import app.action.EnterExitSongChordAnalysisSettingSS
import app.action.EnterExitSongMainChordEditChordPickerSS
import app.action.EnterExitSongSettingArrangementSS
import app.action.FirmwareUpdateDocument
import app.action.FirmwareUpdateHandler
import app.action.MenuStateHandler
import app.action.MicInputLevel
import app.action.MidiEditStep
import app.action.OpenSourceLicence
import app.action.PianoEnterExitFlow
import app.action.RecordMain
import app.action.RecordPreviewStep
import app.action.SongMain
import app.action.SongSettingArrangement
import app.action.SongSettingAudioEdit
import app.model3.SongSettingAudioEditTrim
import app.action.SongSettingMenuStep
import app.action.StyleMenuStateHandler
import app.model3.VoiceSelectMenu
import app.di.InjectorHolder
import app.model3.AppMode
import app.musiclibrary.SyncStarter
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * Each default argument is evaluated when an instance is built without that argument, so
 * InjectorHolder.injector must already be usable at that point; passing arguments replaces any of
 * them.
 */
class AppModeEntryRouter(
    private val connectionDetail: ConnectionDetail = InjectorHolder.injector.connectionDetail(),
    private val connectionHostName: ConnectionHostName = InjectorHolder.injector.connectionHostName(),
    private val connectionWizardStep2A5SS: ConnectionWizardStep = InjectorHolder.injector.connectionWizardStep2A5(),
    private val connectionInputSSID: ConnectionInputSsid = InjectorHolder.injector.connectionInputSsid(),
    private val connectionInputPassword: ConnectionInputPassword = InjectorHolder.injector.connectionInputPassword(),
    private val songMain: SongMain = InjectorHolder.injector.songMain(),
    private val songSelectMenu: MenuStateHandler = InjectorHolder.injector.songSelectMenu(),
    private val musicLibrary: SyncStarter = InjectorHolder.injector.musicLibrary(),
    private val songMainChordEditChordPicker: EnterExitSongMainChordEditChordPickerSS = InjectorHolder.injector.songMainChordEditChordPicker(),
    private val songSettingMenu: SongSettingMenuStep = InjectorHolder.injector.songSettingMenu(),
    private val songSettingArrangement: SongSettingArrangement = InjectorHolder.injector.songSettingArrangement(),
    private val songSettingPlayback: EnterExitSongSettingArrangementSS = InjectorHolder.injector.songSettingPlayback(),
    private val songSettingMIDIEdit: MidiEditStep = InjectorHolder.injector.songSettingMidiEdit(),
    private val songSettingAudioEdit: SongSettingAudioEdit = InjectorHolder.injector.songSettingAudioEdit(),
    private val songSettingAudioEditTrim: SongSettingAudioEditTrim = InjectorHolder.injector.songSettingAudioEditTrim(),
    private val songChordAnalysisSetting: EnterExitSongChordAnalysisSettingSS = InjectorHolder.injector.songChordAnalysisSetting(),
    private val pianoMain: PianoEnterExitFlow = InjectorHolder.injector.pianoMain(),
    private val voiceSelectMenu: VoiceSelectMenu = InjectorHolder.injector.voiceSelectMenu(),
    private val styleSelectMenu: StyleMenuStateHandler = InjectorHolder.injector.styleSelectMenu(),
    private val micInputLevel: MicInputLevel = InjectorHolder.injector.micInputLevel(),
    private val recordMain: RecordMain = InjectorHolder.injector.recordMain(),
    private val recordPreview: RecordPreviewStep = InjectorHolder.injector.recordPreview(),
    private val demoMain: DemoMain = InjectorHolder.injector.demoMain(),
    private val firmwareUpdateDocument: FirmwareUpdateDocument = InjectorHolder.injector.firmwareUpdateDocument(),
    private val firmwareUpdate: FirmwareUpdateHandler = InjectorHolder.injector.firmwareUpdate(),
    private val openSourceLicence: OpenSourceLicence = InjectorHolder.injector.openSourceLicence(),
    private val delayScheduler: Scheduler    = InjectorHolder.injector.delayScheduler()
) : EnableStateObservables {
    // Any mode without a branch falls through to Completable.complete(), so it gets no entry work until a branch
    // is added here.
    override fun observeEnabled(destination: AppMode): Completable = when (destination) {
        AppMode.ConnectionDetail -> connectionDetail.enter()
        AppMode.ConnectionHostName -> connectionHostName.enter()
        AppMode.ConnectionWizardStep2a5 -> connectionWizardStep2A5SS.enter()
        AppMode.ConnectionInputSsid -> connectionInputSSID.enter()
        AppMode.ConnectionInputPassword -> connectionInputPassword.enter()
        AppMode.SongMain -> songMain.enter()
        AppMode.SongSelectMenu -> songSelectMenu.enter()
        // This is the only branch that calls start() on a SyncStarter instead of an enter()
        // method.
        AppMode.SongSelectMusicLibrary -> musicLibrary.start()
        AppMode.SongMainChordEditChordPicker -> songMainChordEditChordPicker.enter()
        AppMode.SongSettingMenu -> songSettingMenu.enter()
        AppMode.SongSettingArrangement -> songSettingArrangement.enter()
        AppMode.SongSettingPlayback -> songSettingPlayback.enter()
        // Three MIDI edit modes share one enter() on the same songSettingMIDIEdit instance, so
        // entering any of them runs identical work.
        AppMode.SongSettingMidiEditQuantize,
        AppMode.SongSettingMidiEditMix,
        AppMode.SongSettingMidiEditDelete,
            -> songSettingMIDIEdit.enter()
        // The confirm mode runs prepare() through observeEnabled, so it runs without the one
        // second delay that observeDisabled adds to the prepare() calls in prepareDestination.
        AppMode.SongSettingMidiEditConfirm -> songSettingMIDIEdit.prepare()
        AppMode.SongSettingAudioEdit -> songSettingAudioEdit.enter()
        AppMode.SongSettingAudioEditTrim -> songSettingAudioEditTrim.enter()
        AppMode.SongChordAnalysisSetting -> songChordAnalysisSetting.enter()
        AppMode.PianoMain -> pianoMain.enter()
        AppMode.VoiceSelectMenu -> voiceSelectMenu.enter()
        // Both modes share styleSelectMenu.enter(), but only StyleSelectMenu has a prepare()
        // branch below, so SongSettingArrangementStyle gets entry work and no delayed preparation.
        AppMode.StyleSelectMenu,
        AppMode.SongSettingArrangementStyle -> styleSelectMenu.enter()
        AppMode.UtilityMic -> micInputLevel.enter()
        AppMode.RecordMain -> recordMain.enter()
        AppMode.RecordPreview -> recordPreview.enter()
        AppMode.DemoMain -> demoMain.enter()
        AppMode.UtilitySystemFirmwareUpdateChangeLog -> firmwareUpdateDocument.enter()
        AppMode.UtilitySystemFirmwareUpdateExecution -> firmwareUpdate.enter()
        // Modes not matched above, for example any utility mode other than the three listed here,
        // reach the else branch and complete at once.
        AppMode.UtilitySystemOpenSourceLicense -> openSourceLicence.enter()
        else -> Completable.complete()
    }

    // 準備処理は1秒遅らせて購読する
    override fun observeDisabled(mode: AppMode): Completable = this
        .prepareDestination(mode)
        ?.delaySubscription(1, TimeUnit.SECONDS, delayScheduler)
        ?: Completable.complete()

    // Only these four modes have preparation work. Each of them also has an enter() branch in
    // observeEnabled. Returning null makes observeDisabled skip the delay and use Completable.complete(), so a
    // mode added here starts getting the one second delay.
    private fun prepareDestination(
        destination: AppMode
    ): Completable? = when {
        // For example, observeDisabled(AppMode.SongMain) returns songMain.prepare(), subscribed
        // one second after the caller subscribes, while observeDisabled(AppMode.PianoMain) gets
        // null here and completes at once.
        destination == AppMode.SongMain -> songMain.prepare()
        destination == AppMode.SongSelectMenu -> songSelectMenu.prepare()
        // Matching uses ==, so SongSettingArrangementStyle does not match this branch even though
        // it shares styleSelectMenu's enter() branch.
        destination == AppMode.StyleSelectMenu -> styleSelectMenu.prepare()
        destination == AppMode.VoiceSelectMenu -> voiceSelectMenu.prepare()
        else -> null
    }
}
