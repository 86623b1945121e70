/*
 * Exports a song to a URI while audio output is paused, emitting 0.0 when output has stopped and
 * 1.0 when it has restarted. The export path is picked by the current MIDI transport. For BLE,
 * timeouts and checksum failures bump an error counter in the store, and once that counter reaches
 * 3 a flag is passed into later BLE exports. Any failure still restarts output before the error
 * reaches the subscriber.
 */
package app.uri

import android.net.Uri
import app.audio3.AudioInOutSetup
import app.connection3.Transport
import app.di.InjectorHolder
import app.holder.MaterializeUtils
import app.rx.enhanceObservable
import io.reactivex.functions.Consumer
import app.rx.function.ThrowingFunction
import app.state.AppState
import app.store.AppStore
import transferapi.SongFileExporterApi as SongFileExporter
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Observable
import io.reactivex.ObservableSource

class SongExportService(
        private val store: AppStore = InjectorHolder.injector().appStore(),
        private val songFileExporter: SongFileExporter = InjectorHolder.injector().songFileExporter(),
        private val setupAudioInOutSS: AudioInOutSetup = InjectorHolder.injector().audioInOutSetup()
) : UriFlagLoader {

    /**
     * Concat subscribes the three parts in order, so the export only starts after stopOutput
     * completes, and the restart runs only after a successful export.
     */
    override fun load(uri: Uri, appendNumberIfFileExists: Boolean): Observable<Any> {
        // Output is stopped during the export and started again afterwards, also after an error.
        return Observable.concat(
                listOf<Observable<Any>>(
                        setupAudioInOutSS.stopOutput()
                                .andThen(Observable.just(0.0)),
                        deferExportSong(uri, appendNumberIfFileExists),
                        MaterializeUtils.swallowErrors(
                                setupAudioInOutSS.startOutput()
                        )
                                .andThen(Observable.just(1.0))
                )
        )
                .onErrorResumeNext(ThrowingFunction {
                    // On any error in the chain, output is started again and the original error is
                    // then re-emitted.
                    setupAudioInOutSS.startOutput().andThen(Observable.error(it))
                })
                .distinctUntilChanged(ThrowingFunction<Any, Int> { (it as Number).toDouble().hashCode() })
                .enhanceObservable(
                        name = "SongFileExportSS at $uri, isProtect = $appendNumberIfFileExists"
                )
    }

    private class ErrorConsumer(
            private val service: SongExportService
    ) : Consumer<Throwable> {
        /**
         * Throwables that are not a CoreError are ignored and never reach the counter.
         */
        override fun accept(t: Throwable) {
            val error = t as? CoreError ?: return
            service.handleError(error)
        }
    }

    private fun handleError(error: CoreError) {
        // Only these four errors add to the BLE failure counter; every other CoreError leaves the
        // store unchanged.
        when (error) {
            CoreError.CommunicationTimeout,
            CoreError.CheckSum,
            CoreError.FileTransferCommunicationTimeoutError,
            CoreError.FileTransferWaitingTimeout -> {
                store.update(IncrementCounterAction)
            }
            else -> {}
        }
    }

    // Counts a failed BLE file transfer in the connection state.
    private object IncrementCounterAction : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.connection.numberOfBleFileTransferError += 1
        }
    }

    private val minFirmwareVersion = 3

    /**
     * This returns true once the counter in the store has reached 3, for example after three
     * counted BLE timeouts or checksum failures.
     */
    private fun isVersionAtLeastMin(): Boolean {
        val connection = store.currentState().connection
        return connection.numberOfBleFileTransferError >= minFirmwareVersion
    }

    private fun deferExportSong(
            uri: Uri,
            appendNumberIfFileExists: Boolean
    ): Observable<Any> {
        // The state is read on subscription, which happens after stopOutput completes, so the
        // connection checked is the one current at export time.
        return Observable.defer { exportSong(uri, appendNumberIfFileExists) }
    }

    private fun exportSong(
            uri: Uri,
            appendNumberIfFileExists: Boolean
    ): ObservableSource<out Any> {
        val connection = store.currentState().connection
        val midiInOutPair = connection.currentMidiInOut
                ?: return Observable.error(CoreError.FileTransferNoMIDIConnection)

        return when (midiInOutPair.type) {
            // USB exports always pass false for the second argument.
            Transport.Usb -> {
                songFileExporter.exportSong(
                        uri,
                        false,
                        appendNumberIfFileExists
                )
            }
            Transport.Ble -> {
                // The flag is read once per export; errors from this export raise the counter only
                // for later calls.
                val isVersionAtLeastMin = isVersionAtLeastMin()
                songFileExporter
                        .exportSong(
                                songUri = uri,
                                isVersionAtLeastMin = isVersionAtLeastMin,
                                appendNumberIfFileExists = appendNumberIfFileExists
                        )
                        .doOnError(ErrorConsumer(this))
            }
            Transport.YamahaRTP -> {
                val ipAddress = connection.currentIpAddress
                        ?: return Observable.error(LogicError.Unexpected("wifi 接続の場合は必ず ipaddress が取得できているはず"))
                songFileExporter.putSongYFIEP(uri, appendNumberIfFileExists, ipAddress)
            }
        }
    }
}
