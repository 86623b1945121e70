/*
 * Maps the app mode being left to the exit step of the screen handler that owns it, and returns
 * that step as an RxJava Completable. NavigationRouter gets each handler from
 * InjectorHolder.injector unless one is passed in. observeStatus tests the given AppMode against
 * each known mode in turn until one matches. Most modes call one handler's exit(). Several score
 * and MIDI edit modes share a handler, SongSettingPlayback chains two exits, and modes that match
 * nothing finish at once.
 */
package app.navigation

import app.action.ConnectionDetail
import app.action.EachKeySettingSelectNoteKeyboard
import app.action.EnterExitSongChordAnalysisSettingSS
import app.action.EnterExitSongSettingArrangementSS
import app.action.ExitSongSettingScoreSS
import app.action.LyricSmfAnalyzer
import app.action.MasterEq
import app.action.MenuStateHandler
import app.action.MicInputLevel
import app.action.MidiEditStep
import app.action.DemoMain
import app.action.DemoPlayer
import app.action.PianoSettingEachKeySetting
import app.action.RecordMain
import app.action.SongMain
import app.action.SongSettingArrangement
import app.action.SongSettingAudioEdit
import app.action.VoiceMain
import app.di.InjectorHolder
import app.model3.AppMode
import io.reactivex.Completable

/**
 * Each default argument is evaluated only when the caller leaves that parameter out. A
 * NavigationRouter built with no arguments therefore makes one injector call per handler, eighteen
 * in all, and any handler can be passed in directly instead.
 */
class NavigationRouter(
    private val connectionDetail: ConnectionDetail = InjectorHolder.injector.connectionDetail(),
    private val analyzeSMFForScore: ExitSongSettingScoreSS = InjectorHolder.injector.exitSongSettingScoreSS(),
    private val analyzeSMFForLyric: LyricSmfAnalyzer = InjectorHolder.injector.lyricSmfAnalyzer(),
    private val songChordAnalysisSetting: EnterExitSongChordAnalysisSettingSS = InjectorHolder.injector.enterExitSongChordAnalysisSettingSS(),
    private val songMain: SongMain = InjectorHolder.injector.songMain(),
    private val songSelectMenu: MenuStateHandler = InjectorHolder.injector.menuStateHandler(),
    private val songSettingAudioEdit: SongSettingAudioEdit = InjectorHolder.injector.songSettingAudioEdit(),
    private val songSettingArrangement: SongSettingArrangement = InjectorHolder.injector.songSettingArrangement(),
    private val songSettingPlayback: EnterExitSongSettingArrangementSS = InjectorHolder.injector.enterExitSongSettingArrangementSS(),
    private val songSettingMIDIEdit: MidiEditStep = InjectorHolder.injector.midiEditStep(),
    private val pianoSettingEachKeySetting: PianoSettingEachKeySetting = InjectorHolder.injector.pianoSettingEachKeySetting(),
    private val eachKeySettingSelectNoteKeyboard: EachKeySettingSelectNoteKeyboard = InjectorHolder.injector.eachKeySettingSelectNoteKeyboard(),
    private val voiceMain: VoiceMain = InjectorHolder.injector.voiceMain(),
    private val masterEQ: MasterEq = InjectorHolder.injector.masterEq(),
    private val micInputLevel: MicInputLevel = InjectorHolder.injector.micInputLevel(),
    private val recordMain: RecordMain = InjectorHolder.injector.recordMain(),
    private val demoMain: DemoMain = InjectorHolder.injector.demoMain(),
    private val demoPlayer: DemoPlayer = InjectorHolder.injector.enterExitDemoPlayerSS()
) : StatusObservable {
    // The checks run top to bottom and the first match decides, so each mode reaches at most one
    // branch. For example, from = SongSettingMidiEditMix fails every earlier test and returns
    // songSettingMIDIEdit.exit(). For SongSettingPlayback, both exit() calls are made while the
    // list is built. Completable.concat subscribes to the second only after the first completes,
    // and an error from the first ends the chain before the second is subscribed.
    override fun observeStatus(from: AppMode): Completable {
        return if (from == AppMode.ConnectionDetail) {
            connectionDetail.exit()
        } else if (from == AppMode.SongChordAnalysisSetting) {
            songChordAnalysisSetting.exit()
        } else if (from == AppMode.SongSettingScore || from == AppMode.SongSettingScoreQuantize || from == AppMode.SongSettingScoreLeftPart || from == AppMode.SongSettingScoreRightPart) {
            // Four score modes share this one exit: the base mode plus Quantize, LeftPart and
            // RightPart. The same handler's exit also runs first when leaving SongSettingPlayback.
            analyzeSMFForScore.exit()
        } else if (from == AppMode.SongSettingLyric) {
            analyzeSMFForLyric.exit()
        } else if (from == AppMode.SongMain) {
            songMain.exit()
        } else if (from == AppMode.SongSelectMenu) {
            songSelectMenu.exit()
        } else if (from == AppMode.SongSettingAudioEdit) {
            songSettingAudioEdit.exit()
        } else if (from == AppMode.SongSettingArrangement) {
            // SongSettingArrangement uses the songSettingArrangement handler. SongSettingPlayback
            // is a separate branch that uses the EnterExitSongSettingArrangementSS held in
            // songSettingPlayback, together with the score exit.
            songSettingArrangement.exit()
        } else if (from == AppMode.SongSettingPlayback) {
            // Leaving SongSettingPlayback runs two exits. The list is built in order, so the score
            // exit runs before the playback exit, and both results go to Completable.k.
            Completable.concat(
                listOf(
                    analyzeSMFForScore.exit(),
                    songSettingPlayback.exit()
                )
            )
        } else if (from == AppMode.SongSettingMidiEditQuantize || from == AppMode.SongSettingMidiEditMix || from == AppMode.SongSettingMidiEditDelete) {
            // All three MIDI edit modes, Quantize, Mix and Delete, share this one handler's exit.
            songSettingMIDIEdit.exit()
        } else if (from == AppMode.PianoSettingEachKeySetting) {
            pianoSettingEachKeySetting.exit()
        } else if (from == AppMode.PianoSettingEachKeySettingSelectNoteKeyboardConfirm) {
            // Only PianoSettingEachKeySettingSelectNoteKeyboardConfirm is matched for this
            // handler.
            eachKeySettingSelectNoteKeyboard.exit()
        } else if (from == AppMode.VoiceMain) {
            voiceMain.exit()
        } else if (from == AppMode.RecordMain) {
            recordMain.exit()
        } else if (from == AppMode.UtilityMasterEq) {
            masterEQ.exit()
        } else if (from == AppMode.UtilityMic) {
            micInputLevel.exit()
        } else if (from == AppMode.DemoMain) {
            demoMain.exit()
        } else if (from == AppMode.DemoPlayer) {
            // demoPlayer is the instance from injector.enterExitDemoPlayerSS(), and this is the
            // last mode with its own exit.
            demoPlayer.exit()
        } else {
            // Any mode not matched above returns Completable.complete() without calling any handler.
            Completable.complete()
        }
    }
}
