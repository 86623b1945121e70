/*
 * Imports a song file into the connected instrument while audio output is stopped, reporting
 * progress as Doubles. Output is stopped and 0.0 is emitted, the importer's progress follows, then
 * output is restarted and 1.0 is emitted. The importer is chosen by the current MIDI connection's
 * transport.
 */
package app.midi2

import android.net.Uri
import app.audio3.AudioInOutSetup
import app.connection3.Transport
import app.di.InjectorHolder
import app.holder.MaterializeUtils
import app.rx.enhanceObservable
import transferapi.SongFileImporter
import app.store.AppStore
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Observable

class SongFileImport(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val songFileImporter: SongFileImporter = InjectorHolder.component().songFileImporter(),
    private val setupAudioInOutSS: AudioInOutSetup = InjectorHolder.component().audioInOutSetup(),
) : UriResolver {
    override fun resolve(destination: Uri): Observable<Double> {
        // distinctUntilChanged drops a value whose hash code matches the previous one. This keeps
        // the 0.0 and 1.0 bookends from repeating a value the importer just sent.
        val concat = Observable.concat(listOf<Observable<Double>>(
            setupAudioInOutSS.stopOutput().andThen(Observable.just(0.0)),
            deferImport(destination),
            MaterializeUtils.materialize(setupAudioInOutSS.startOutput())
                .andThen(Observable.just(1.0))
        )).onErrorResumeNext(Function { error: Throwable ->
            // Restart audio output before passing the error on
            setupAudioInOutSS.startOutput()
                .andThen(Observable.error<Double>(error))
        }).distinctUntilChanged { value: Double -> value.hashCode() } // each value is emitted as its hash code
        return concat.enhanceObservable("SongFileImportSS to $destination")
    }

    private fun deferImport(uri: Uri): Observable<Double> =
        Observable.defer {
            // Deferred so the connection is read when the import starts, after output has stopped.
            val connectionState = store.state().connection
            val midiInOut = connectionState.currentMidiInOut
            when (midiInOut) {
                // With no MIDI connection, nothing is imported and the error reaches the restart
                // handler.
                null -> Observable.error<Double>(CoreError.FileTransferNoMIDIConnection)
                else -> when (midiInOut.type) {
                    Transport.Usb,
                    Transport.Ble,
                    -> songFileImporter.importOverMidi(uri)
                    // The network transport also needs the current IP address. Without it the
                    // import fails with a logic error.
                    Transport.YamahaRTP -> {
                        val ipAddress = connectionState.currentIpAddress
                            ?: return@defer Observable.error<Double>(LogicError.Generic("wifi 接続の場合は必ず ipaddress が取得できているはず"))
                        songFileImporter.importOverNetwork(uri, ipAddress)
                    }
                }
            }
        }
}
