/*
 * Queues firmware update requests from downloadAndUpdate onto a subject, and the subscriber set up
 * in init runs each one through flatMapDropping and applyBravaLor. A request downloads and unzips
 * the firmware, reporting progress to the store, then takes the url from the last emitted item and
 * runs a fixed chain of steps. The chain closes via makeSongSelectableSS, stops shared audio,
 * exports the files, runs the updater, disconnects and switches app mode. The store's utility
 * state moves from Downloading to Updating, then to Idle and Completed. Any error that reaches the
 * top disconnects, switches to UtilitySystem mode and adds the error to the store.
 */
package app.firmware3

import android.net.Uri
import app.audio3.EnabledCheck
import app.di.InjectorHolder.injector
import app.firmware2.FirmUpdateUrlAndProgress
import app.holder.CompletableTasks
import app.holder.MaterializeUtils
import app.holder.toCompletable
import app.model3.AppMode
import app.model3.InstrumentType
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import app.autofire.flatMapDropping
import transferapi.FirmwareUpdaterApi as FirmwareUpdater
import app.uri.UriLoader
import app.usecase.DisconnectUseCase
import app.usecase3.Closer
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable

/**
 * Defaults come from the injector; bravaLor is used only in init and not kept, and changeAppModeUC
 * is invoked again each time a mode change is built.
 */
class DownloadAndUpdateFirmwareSS(
    private val store: AppStore = injector.store,
    private val downloadFirmwareAndUnzip: FirmwareDownloadSource = injector.downloadFirmwareAndUnzip,
    private val firmFileExportUC: UriLoader = injector.firmFileExportUC,
    private val firmwareUpdater: FirmwareUpdater = injector.firmwareUpdater(),
    private val makeSongSelectableSS: Closer = injector.makeSongSelectableSS,
    private val sharedMIDISyncableAudioOut: EnabledCheck = injector.sharedMIDISyncableAudioOut,
    private val disconnect: DisconnectUseCase = injector.disconnect,
    bravaLor: BravaLor = injector.bravaLor,
    private val changeAppModeUC: ()-> ItemObservables = {injector.itemObservables()},
) : FirmwareUpdateService {

    // Queued update requests are run through the serial queue.
    private val subject = PublishSubject.create<Completable>()

    // Stops the shared audio output only if it is active at subscription time.
    private val stopOutput: Completable = Completable.defer {
        if (sharedMIDISyncableAudioOut.isActive()) {
            sharedMIDISyncableAudioOut.stopOutput().andThen(sharedMIDISyncableAudioOut.applyTo(null))
        } else {
            Completable.complete()
        }
    }

    init {
        // The subscription is made once in the constructor, so every later onNext has a
        // subscriber; a PublishSubject keeps no items for subscribers that arrive later.
        subject.flatMapDropping { completable: Completable ->
            completable
                .applyBravaLor(bravaLor)
                .toObservable<Any>()
        }.subscribe()
    }

    // The action only calls onNext, so completing the returned Completable means the request was
    // queued; the update's own errors are handled by the onErrorResumeNext inside the queued
    // Completable.
    override fun downloadAndUpdate(): Completable = CompletableTasks.fromAction {
        // The defer keeps the download and every step from starting until the queue's subscriber
        // subscribes.
        subject.onNext(Completable.defer {
            // Only the last item is used: its url starts the update once the download stream
            // has finished.
            downloadFirmware()
                .takeLast(1)
                .flatMap { prepareUpdate(it.url).toObservable<Any>() }
                .toCompletable()
                .onErrorResumeNext { e -> disconnect
                    .execute()
                    .andThen(changeAppModeUC().observeAdded(AppMode.UtilitySystem))
                    .andThen(store.dispatchUpdate { it.errors.add(e as CoreError) })
                }
        })
    }.enhanceCompletable("DownloadAndUpdateFirmwareSS.downloadAndUpdate")

    // The defer delays the Downloading(0) dispatch in downloadAndUnzipFirmware until subscription,
    // rather than when the stream is assembled.
    private fun downloadFirmware(): Observable<FirmUpdateUrlAndProgress> = Observable.defer {
        downloadAndUnzipFirmware()
    }

    private fun downloadAndUnzipFirmware(): Observable<FirmUpdateUrlAndProgress> {
        // Progress is reset to 0 before the first item arrives.
        store.dispatch {
            it.utility.next(
                FirmwareUpdateState.DownloadProgressState(
                    Ratio(0.0)
                )
            )
        }
        // Each item's progress goes to the store as it arrives; only the url of the final item is
        // used by downloadAndUpdate.
        return downloadFirmwareAndUnzip.resolveFirmwareUrl().doOnNext { urlAndProgress ->
            store.dispatch {
                it.utility.next(
                    FirmwareUpdateState.DownloadProgressState(
                        urlAndProgress.progress
                    )
                )
            }
        }
    }

    // concat subscribes to each step only after the previous one completes. So stopOutput checks
    // isActive after the close has finished. If exportFirmwareFiles fails, the updater, disconnect
    // and mode change never run.
    private fun buildUpdateSteps(url: Uri) =
        Completable.concat(
            listOf(
                makeSongSelectableSS.close(),
                stopOutput,
                exportFirmwareFiles(url),
                updateFirmware(url),
                disconnect.execute(),
                changeAppModeUC().observeAdded(AppMode.UtilitySystemFirmwareUpdateConfirm),
            )
        ).onErrorResumeNext { error ->
            val coreError = error as? CoreError ?: CoreError.Unexpected
            // Errors that are not CoreError become Unexpected. The handler runs, and then the
            // error is raised again. For example, an error outside the three file-transfer cases
            // reruns the updater and still fails with the original error, unless the rerun itself
            // fails with its own error.
            handleUpdateError(coreError, url).andThen(Completable.error(coreError))
        }

    private fun handleUpdateError(e: CoreError, url: Uri): Completable {
        return Completable.defer { retryUnlessTimeout(e, url) }
    }

    // File transfer errors end here; any other error runs the firmware update once more.
    private fun retryUnlessTimeout(
        e: CoreError,
        url: Uri,
    ): CompletableSource = when (e) {
        CoreError.FileTransferWaitingTimeout -> Completable.complete()
        CoreError.FileTransferCommunicationTimeoutError -> Completable.complete()
        CoreError.FileTransferCommunicationError -> Completable.complete()
        else -> updateFirmware(url)
    }

    private fun exportFirmwareFiles(url: Uri): Completable = Completable.defer {
        exportFirmFilesTo(url)
    }

    private fun exportFirmFilesTo(url: Uri): CompletableSource {
        // The Updating state restarts at 0 before the export emits anything.
        store.dispatch { it.utility.next(FirmwareUpdateState.UpdateProgressState(Ratio(0.0))) }

        // Each item from the loader is cast to Double as a progress ratio; a value of another type
        // makes the cast throw inside doOnNext and ends the export with an error.
        return firmFileExportUC
            .load(url, store.state.connection.instrumentType)
            .doOnNext { store.dispatch { s -> s.utility.next(FirmwareUpdateState.UpdateProgressState(Ratio(it as Double))) } }
            .doOnComplete { showIdleState() }
            .doOnComplete { showDoneState() }
            .toCompletable()
    }

    private fun showIdleState() {
        store.dispatch { it.utility.next(FirmwareUpdateState.IdleState) }
    }

    private fun showDoneState() {
        store.dispatch { it.utility.next(FirmwareUpdateState.DoneState) }
    }

    private fun updateFirmware(url: Uri): Completable = Completable.defer { runFirmwareUpdater(url) }

    private fun runFirmwareUpdater(url: Uri): CompletableSource {
        // The instrument type is read from the store's connection state at subscription, when the
        // updater runs, rather than when the chain is built.
        val instrumentType: InstrumentType = store.state.connection.instrumentType
        return firmwareUpdater.updateFirmware(
                url,
                instrumentType
            ).ignoreElements()
    }

    // Deferred so changeAppModeUC() and the step list are built only when the queue subscribes,
    // not when the download item arrives.
    private fun prepareUpdate(url: Uri): Completable = Completable.defer { buildUpdateSteps(url) }
}

// The firmware update's progress under the names this service reports it by: the utility state
// keeps it as a DownloadState
private fun app.entity.UtilityState.next(state: DownloadState) { firmwareUpdateStateAndProgress = state }

/**
 * Maps the names used by this service to DownloadState values: the progress states are built anew
 * on each call, while IdleState and DoneState are fixed values.
 */
private object FirmwareUpdateState {
    fun DownloadProgressState(progress: Ratio): DownloadState = DownloadState.Downloading(progress)
    fun UpdateProgressState(progress: Ratio): DownloadState = DownloadState.Updating(progress)
    val IdleState: DownloadState = DownloadState.Idle
    val DoneState: DownloadState = DownloadState.Completed
}
