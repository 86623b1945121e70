/*
 * Runs the cleanup that follows a lost connection as one sequential chain. Ten Completables from
 * the injected collaborators are gathered once at construction and concatenated, so each step
 * starts only after the previous one completes, and the chain ends by restarting the scan. execute
 * and afterDisconnect both return that same chain, wrapped with the "AfterDisconnect" label, so
 * the steps run each time the result is subscribed.
 */
package app.usecase

import app.audio3.AudioInOutSetup
import app.audio3.PlayerControl
import app.di.InjectorHolder
import app.dialog.ActionDispatcher
import app.holder.swallowErrors
import app.midi2.ResetHandler
import app.rx.enhanceCompletable
import io.reactivex.Completable

/**
 * Every parameter defaults to the shared injector, and none is kept as a field; each one is used
 * only while building disconnectChain.
 */
class AfterDisconnectedSSImpl(
    resetConnectionWhenDisconnectedSS: Resettable = InjectorHolder.injector.resetConnectionWhenDisconnected,
    stopRecordingWhenDisconnectedSS: StopRecordingSS = InjectorHolder.injector.stopRecordingWhenDisconnected,
    cancelSaveRecordedSongWhenDisconnectedSS: CancelSaveRecordedSongSS = InjectorHolder.injector.cancelSaveRecordedSongWhenDisconnected,
    changeAppModeWhenDisconnectedSS: ChangeAppModeSS = InjectorHolder.injector.changeAppModeWhenDisconnected,
    addOnDisconnectedErrorSS: AddOnDisconnectedErrorSS = InjectorHolder.injector.addOnDisconnectedError,
    scanUC: ScanUseCase = InjectorHolder.injector.scanUC,
    playAudioSS: PlayerControl = InjectorHolder.injector.playAudio,
    setupAudioInOutSS: AudioInOutSetup = InjectorHolder.injector.setupAudioInOut,
    resetSongStateOnDisconnectedSS: ResetHandler = InjectorHolder.injector.resetSongStateOnDisconnected,
    pdfScoreDriver: ActionDispatcher = InjectorHolder.injector.pdfScoreDriver
) : AfterDisconnectedSS {

    // Runs all cleanup steps in order; on any error the scan is still restarted.
    private val disconnectChain = Completable.concat(
        listOf(
            resetConnectionWhenDisconnectedSS.reset(),
            playAudioSS.stopImmediately(),
            setupAudioInOutSS.setupAudioInOut().swallowErrors(),
            resetSongStateOnDisconnectedSS.reset(),
            addOnDisconnectedErrorSS.addOnDisconnectedError(),
            stopRecordingWhenDisconnectedSS.stopRecording(),
            cancelSaveRecordedSongWhenDisconnectedSS.cancelSaveRecordedSong(),
            pdfScoreDriver.dispatchSecond(null),
            changeAppModeWhenDisconnectedSS.changeAppMode(),
            scanUC.startScan()
        )
    ).onErrorResumeNext { scanUC.startScan() }

    /**
     * concat stops at the first failing step, so the later steps, such as stopping recording or
     * changing the app mode, are skipped, and only startScan runs through the error fallback.
     */
    override fun execute(): Completable = afterDisconnect()

    fun afterDisconnect(): Completable = disconnectChain.
        enhanceCompletable("AfterDisconnect")
}
