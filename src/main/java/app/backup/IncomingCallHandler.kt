/*
 * Reacts to busy-state changes from callObserver. When busy, it marks the device busy, posts a
 * warning and stops scanning, playback, output and recording. When no longer busy, it restarts
 * output and scanning, then clears the flag and the warning. The subscription starts in init, so
 * constructing the handler is enough to begin listening.
 */
package app.backup

import app.di.InjectorHolder
import app.dialog.BusyStateSource as CallObserver
import app.holder.swallowErrors
import app.audio3.AudioInOutSetup
import app.audio3.PlayerControl
import app.model2.SimpleMessage
import app.recording.RecordingUseCase
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase.DisconnectUseCase
import app.usecase.ScanUseCase
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo

class IncomingCallHandler(
    private val callObserver: CallObserver = InjectorHolder.injector.callObserver(),
    private val disconnectUC: DisconnectUseCase = InjectorHolder.injector.disconnectUC(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val setupAudioInOutSS: AudioInOutSetup = InjectorHolder.injector.setupAudioInOutSS(),
    private val playAudioSS: PlayerControl = InjectorHolder.injector.playAudioSS(),
    private val recordingUC: RecordingUseCase = InjectorHolder.injector.recordingUC(),
    private val scanUC: ScanUseCase = InjectorHolder.injector.scanUC(),
    private val bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    private val delayScheduler: Scheduler = InjectorHolder.injector.delayScheduler(),
    private val startOutputRetryDelay: Long = 200L,
    private val startOutputRetryDelayUnit: TimeUnit = TimeUnit.MILLISECONDS
) {
    /**
     * Holds the busy-state subscription made in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMapCompletable runs the work for one busy value to completion before starting the
        // next, so a quick busy then not-busy pair cannot interleave stop and start steps.
        callObserver.busyState()
                .concatMapCompletable { isBusy ->
                    val uc =
                        if (isBusy)
                            processForBusy()
                        else
                            processForNotBusy()
                    // The label carries the busy value, and every change runs through bravaLor
                    // together with other queued work.
                    uc.swallowErrors()
                        .enhanceCompletable("OnCallingReceivedUC isBusy: $isBusy")
                        .applyBravaLor(bravaLor)
                }
                .subscribe().addTo(disposables)
    }

    private fun buildCallingWarning(): SimpleMessage =
        SimpleMessage.create("LSKey_UI_Warning", "LSKey_Msg_OnCallingReceived", null, true)

    /**
     * Steps run one after another; concat stops at the first failure and skips the rest, so
     * putting the state update first marks the device busy even if a later stop call fails.
     */
    private fun processForBusy(): Completable =
        Completable.concat(listOf(
            dispatchUpdate(store) { state ->
                state.device.isBusy = true
                state.messages.add(buildCallingWarning())
            },
            scanUC.stopScan(),
            playAudioSS.stopImmediately(),
            setupAudioInOutSS.stopOutput(),
            recordingUC.stop()
        ))

    /**
     * Output must start before scanning resumes and before the busy flag clears; the retry has no
     * limit, so with the defaults a failing startOutput is retried every 200 ms and the later
     * steps wait until it succeeds.
     */
    private fun processForNotBusy(): Completable =
        Completable.concat(listOf(
            // Retries starting the output after a delay when it fails
            setupAudioInOutSS.startOutput().retryWhen{ it.delay(startOutputRetryDelay, startOutputRetryDelayUnit, delayScheduler) },
            scanUC.startScan(),
            dispatchUpdate(store) { state ->
                state.device.isBusy = false
                // Builds a new warning with the same arguments as in processForBusy; List.remove
                // drops the stored entry only if it equals this new instance.
                state.messages.remove(buildCallingWarning())
            },
        ))
}
