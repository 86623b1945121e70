/*
 * Decides whether the demo should start playing on its own, and starts it when it can. judge()
 * defers a chain of checks on the store state until it is subscribed. The first check that fails
 * returns the trigger's update(), which restarts the sleep-timer countdown, so judge() runs again
 * later; the two classes form a polling loop. When every check passes, the first demo in the list
 * is selected, and the list is fetched first if it is empty. Network reachability decides whether
 * a remote fetch is tried, and without it a demo plays only from a local source.
 */
package app.demo2

import app.demo4.DownloadState
import app.di.injector
import app.model2.Progress
import app.model3.AppMode
import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability
import app.player.RemoteSourceFactory
import app.rx.enhanceCompletable
import app.settings7.BeepFlag
import app.song.PlaybackState2
import app.song.RecordState
import app.state.AppState
import app.state.ConnectionType
import app.state.hasStepInSegment
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * The trigger is passed as a function, so it is looked up from the injector each time it is needed
 * rather than when this judge is built.
 */
internal class DemoPlayAutoStartJudgeSS(
    private val store: AppStore = injector.store,
    private val selectDemoUC: SelectDemoUC = injector.selectDemoUC,
    private val demoAutoStartTriggerUC: () -> DemoAutoStartTrigger = { injector.demoAutoStartTrigger },
    private val updateDemoListSS: DemoListUpdater = injector.updateDemoListSS(),
    private val updateDemoListQueue: UpdateDemoListQueue = injector.updateDemoListQueue(),
    private val networkReachability: NetworkReachability = injector.networkReachability,
    private val demoRepo: RemoteSourceFactory = injector.demoRepo
) : AutoStartJudge {
    // Completable.defer makes the checks read the store when the Completable is subscribed, not
    // when judge() is called.
    override fun judge(): Completable {
        val event = enhanceCompletable(Completable.defer {
            judgeAutoStart()
        }, "DemoPlayAutoStartJudgeSS.judge")
        return event
    }

    // Checks run in this order and stop at the first failure. Every failure re-arms the timer
    // instead of completing empty, so auto start keeps being retried. For example, with beepFlag
    // Yes, a non-BLE connection and a song playing, isStateAllowingAutoStart returns false and
    // only the timer restarts.
    private fun judgeAutoStart(): CompletableSource {
        // state is read once for the later checks, while the first two checks read store.state
        // directly.
        val state = store.state
        // Any beepFlag other than Yes re-arms the timer without running the other checks.
        if (store.state.spec.beepFlag != BeepFlag.Yes) {
            // beepFlag is off
            return demoAutoStartTriggerUC().update()
        }
        // A BLE connection never auto-starts the demo.
        if (store.state.connection.type == ConnectionType.Ble) {
            return demoAutoStartTriggerUC().update()
        }
        // else
        if (isStateAllowingAutoStart(state).not()) {
            // state don't allow auto start
            // prohibit auto start
            return demoAutoStartTriggerUC().update()
        }
        // else
        if (isNotMuted(state).not()) {
            // appMode is mute
            // prohibit auto start
            return demoAutoStartTriggerUC().update()
        }
        // else
        if (isNotBusy(state).not()) {
            // appMode is busy
            // prohibit auto start
            return demoAutoStartTriggerUC().update()
        }
        // else
        if (isRecordingAllowed(state).not()) {
            // recording is running
            // prohibit auto start
            return demoAutoStartTriggerUC().update()
        }
        // else
        if (isDemoIdle(state).not()) {
            // demo is busy
            // prohibit auto start
            return demoAutoStartTriggerUC().update()
        }
        // else
        if (state.demo.demoList.isEmpty()) {
            // demo list is empty
            return updateDemoListAndPlay()
        }
        // else play the first demo in the list
        // if reachable
        return playDemoIfPossible()
    }

    // True only when none of the song, demo, rhythm, metronome or style is playing or running.
    private fun isStateAllowingAutoStart(state: AppState): Boolean {
        // song state is not Playing
        if (state.song.playbackState == PlaybackState2.Playing) {
            return false
        }
        // demo state is not Playing
        if (state.demo.isPlaying) {
            return false
        }
        // rhythm state is not Running
        if (state.rhythm.isRunning()) {
            return false
        }
        // metronome state is not Running
        if (state.metronome.isPlaying) {
            return false
        }
        // belsania state is not Playing
        if (state.style.isPlaying) {
            return false
        }
        // auto demo will start
        return true
    }

    // False while any recording screen is among the app mode steps or a song is being recorded.
    private fun isRecordingAllowed(state: AppState): Boolean {
        // On one of the modals below, app mode prohibit auto demo play
        @Suppress("RedundantIf")
        if (hasStepInSegment(state.appMode.steps, AppMode.RecordMain)) {
            // A match on any one of these recording steps is enough to block auto start.
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.RecordNewSongRecordingConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.RecordChangeRecordingMethodToMidiConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.RecordCancel)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.RecordPreview)) {
            return false
        }
        if (state.song.recordState == RecordState.Recording) {
            return false
        }
        // auto demo will start
        return true
    }

    /** Auto demo-play can be started without interrupting User operations and progresses on the
     * instrument
     */
    private fun isNotBusy(state: AppState): Boolean {
        // check several possible user operations are in progress
        @Suppress("RedundantIf")
        if (hasStepInSegment(state.appMode.steps, AppMode.SongSettingMidiEditConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.SongSettingMidiEditOverwrite)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.SongSettingAudioEditTrim)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.SongSettingAudioEditOverwrite)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilityMasterEqSaveLoadInput)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilityMasterEqDeleteConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.PianoSettingEachKeySettingResetConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.SongSelectUserSongDeleteConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.SongSelectUserSongEdit)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilitySystemBackup)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilitySystemRestore)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilitySystemFactoryReset)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.SyncReconnectConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.RegistrationDeleteConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.RegistrationEditInput)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.RegistrationSaveInput)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.ConnectionBleDialog)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.ConnectionHostName)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.ConnectionInputSsid)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.ConnectionInputPassword)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.ConnectionInputAccessPointPassword)) {
            return false
        }
        // Beyond the screens above, any shown error or message blocks auto start; otherwise the
        // result is false while communicating.
        if (state.errors.isEmpty().not()) {
            return false
        }
        if (state.messages.isEmpty().not()) {
            return false
        }
        // auto demo-play will start
        return state.communicating.not()
    }

    // False during the firmware update screens and while the demo player screen itself is open.
    private fun isNotMuted(state: AppState): Boolean {
        @Suppress("RedundantIf")
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilitySystemFirmwareUpdateChangeLog)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilitySystemFirmwareUpdateEula)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilitySystemFirmwareUpdateInstruction)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilitySystemFirmwareUpdateExecution)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.UtilitySystemFirmwareUpdateConfirm)) {
            return false
        }
        if (hasStepInSegment(state.appMode.steps, AppMode.DemoPlayer)) {
            return false
        }
        // auto demo-play will start
        return true
    }

    // Every connection, sync, song, backup, recording and registration progress must be NONE, and
    // the demo must not be loading.
    @Suppress("RedundantIf")
    private fun isDemoIdle(state: AppState): Boolean {
        if (state.connection.progress != Progress.NONE) {
            return false
        }
        if (state.connection.syncProgress != Progress.NONE) {
            return false
        }
        if (state.song.playProgress != Progress.NONE) {
            return false
        }
        if (state.song.loadProgress != Progress.NONE) {
            return false
        }
        if (state.song.saveProgress != Progress.NONE) {
            return false
        }
        if (state.utility.backupRestoreProgress != Progress.NONE) {
            return false
        }
        if (state.recording.saveRecordedSongProgress != Progress.NONE) {
            return false
        }
        if (state.registration.registLoadProgress != Progress.NONE) {
            return false
        }
        // Only these two download states block auto start; any other status passes.
        if (state.demo.downloadStatus == DownloadState.DownloadAndLoading) {
            return false
        }
        if (state.demo.downloadStatus == DownloadState.Loading) {
            return false
        }
        return true
    }

    // If the network is reachable, the first demo is selected directly. If not, demoRepo reports
    // whether the first demo's source is local; the demo is selected if it is, and the timer is
    // re-armed if it is not.
    private fun playDemoIfPossible(): Completable {
        return networkReachability.isReachable().flatMapCompletable { isReachable ->
            if (isReachable) {
                selectDemoUC.select(index = 0)
            } else {
                // Index 0 relies on judgeAutoStart having found the list non-empty before calling
                // here.
                demoRepo.createFromPath(store.state.demo.demoList[0].demoId)
                    .flatMapCompletable { isInLocal ->
                        if (isInLocal.not()) {
                            // fails to play a remote source
                            demoAutoStartTriggerUC().update()
                        } else {
                            // A local source is selected the same way as a reachable one.
                            selectDemoUC.select(index = 0)
                        }
                    }
            }
        }
    }

    // Runs only when the demo list was empty. Without reachability nothing is fetched and the
    // timer is re-armed.
    private fun updateDemoListAndPlay(): Completable {
        // update the list then
        return networkReachability.isReachable().flatMapCompletable { isReachable ->
            if (isReachable.not()) {
                // update demo list fails because the device is NOT reachable
                demoAutoStartTriggerUC().update()
            } else {
                // concat runs the list update for the connected instrument type first and selects
                // demo 0 only after that update completes. An error in the update ends the chain
                // before selection. The combined work is passed through updateDemoListQueue.relay.
                updateDemoListQueue.relay(
                    Completable.concat(
                        listOf(
                            updateDemoListSS.update(store.state.connection.instrumentType),
                            selectDemoUC.select(0)
                        )
                    )
                )
            }
        }
    }
}
