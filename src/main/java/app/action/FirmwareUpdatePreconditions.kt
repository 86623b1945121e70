package app.action

import app.di.InjectorHolder
import app.firmware3.FirmwareInfoUseCase
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.rx.function.ThrowingFunction
import app.song.PlaybackState2
import app.song.RecordState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability
import io.reactivex.Completable
import io.reactivex.CompletableSource

class FirmwareUpdatePreconditions(
    private val store: AppStore = InjectorHolder.injector.getStore(),
    private val networkReachability: NetworkReachability = InjectorHolder.injector.getNetworkReachability(),
    private val downloadAndSetFirmwareInfoUC: FirmwareInfoUseCase = InjectorHolder.injector.getFirmwareInfoUseCase(),
) : SectionStatus {

    /**
     * Turns a reachability flag into a completion: false becomes a FailedToNetworkConnectRequest
     * error.
     */
    object NetworkReachableMapper : ThrowingFunction<Boolean, CompletableSource> {
        override fun apply(reachable: Boolean): CompletableSource {
            return if (reachable) {
                Completable.complete()
            } else {
                Completable.error(CoreError.FailedToNetworkConnectRequest)
            }
        }
    }

    override fun checkAll(): Completable {
        // concat subscribes to each check only after the previous one completes, and the first
        // error stops the rest. The firmware info download therefore starts only once the
        // instrument is connected, the network is reachable and nothing is playing.
        val checks = Completable.concat(
            listOf(
                checkInstrumentConnected(),
                checkNetworkReachable(),
                checkPlayStatus(),
                downloadAndSetFirmwareInfoUC.execute(),
                checkFirmwareInfo(),
            )
        )
        return enhanceCompletable(checks, "EnterExitFirmwareUpdateDocumentSS.entry")
    }

    fun checkInstrumentConnected(): Completable {
        return CompletableTasks.fromTask {
            val oldState = store.state
            if (!oldState.connection.isConnected) {
                // Instrument Not Found
                throw CoreError.FirmwareUpdateNoInstrumentConnection
            }
        }
    }

    fun checkFirmwareInfo(): Completable {
        // Every missing or empty part of the firmware info raises the same
        // FailedToDownloadFirmwareInfo, so callers cannot tell which part failed.
        return CompletableTasks.fromTask {
            val oldState = store.state

            // No firmware info from the instrument
            if (oldState.connection.identityReply == null) {
                throw CoreError.FailedToDownloadFirmwareInfo
            }
            // No downloaded firmware update info
            if (oldState.utility.firmwareUpdateInfo == null) {
                throw CoreError.FailedToDownloadFirmwareInfo
            }
            // There is no item in change log
            if (oldState.utility.firmwareUpdateInfo!!.changeLog.isEmpty()) {
                throw CoreError.FailedToDownloadFirmwareInfo
            }
            // There is no item in eula.
            if (oldState.utility.firmwareUpdateInfo!!.eula.isEmpty()) {
                throw CoreError.FailedToDownloadFirmwareInfo
            }
            // There is no item in instruction
            if (oldState.utility.firmwareUpdateInfo!!.instruction.isEmpty()) {
                throw CoreError.FailedToDownloadFirmwareInfo
            }
        }
    }

    fun checkNetworkReachable(): Completable {
        // Each emitted reachability value is mapped. A false emission fails with the network
        // error.
        return networkReachability.isReachable().flatMapCompletable(NetworkReachableMapper)
    }

    fun checkPlayStatus(): Completable {
        // Four separate busy conditions share one error, so callers cannot tell which one blocked
        // the update. Any record state other than Stopped counts as busy.
        return CompletableTasks.fromTask {
            val oldState = store.state

            // Song recording has started.
            // Use a common error (Songs and performances are in progress.)
            if (oldState.song.recordState != RecordState.Stopped) {
                throw CoreError.FirmwareUpdateInvalidSongAndStylePlayStatus
            }

            // A song is playing.
            // Use a common error (Songs and performances are in progress.)
            if (oldState.song.playbackState == PlaybackState2.Playing) {
                throw CoreError.FirmwareUpdateInvalidSongAndStylePlayStatus
            }

            // The style is busy.
            // Use a common error (Songs and performances are in progress.)
            if (oldState.style.isPlaying) {
                throw CoreError.FirmwareUpdateInvalidSongAndStylePlayStatus
            }

            // The style has pending operations.
            // Use a common error (Songs and performances are in progress.)
            if (oldState.style.synchroStartWaiting.value) {
                throw CoreError.FirmwareUpdateInvalidSongAndStylePlayStatus
            }
        }
    }
}
