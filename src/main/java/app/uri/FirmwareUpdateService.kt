/*
 * Starts a firmware update for a URI on the connected instrument and returns the updater's stream
 * as an Observable. The choices are made against the store's current state: the instrument spec
 * must allow updates, and a MIDI connection must exist. The transport type of that connection then
 * picks the updater call, and RTP also needs a known IP address. Each failed precondition comes
 * back as an error Observable, not a thrown exception.
 */
package app.uri

import android.net.Uri
import app.connection3.ConnectionMaterial as MidiInOutPair
import app.connection3.Transport
import app.di.InjectorHolder
import app.model3.InstrumentType
import app.settings7.LegatoToggle
import app.state.AppState
import app.state.ConnectionState as Connection
import app.store.AppStore
import transferapi.FirmwareUpdaterApi as FirmwareUpdater
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.createLogicError
import java.net.Inet4Address
import io.reactivex.Observable
import io.reactivex.ObservableSource

class FirmwareUpdateService(
        private val store: AppStore = InjectorHolder.injector().appStore(),
        private val firmwareUpdater: FirmwareUpdater = InjectorHolder.injector().firmwareUpdater(),
) : UriLoader {

    override fun load(uri: Uri, instrumentType: InstrumentType): Observable<Any> {
        // Deferring means the store is read when someone subscribes, not when load is called, so a
        // late subscriber sees the connection as it is at that time.
        return Observable.defer { updateFirmwareFor(uri, instrumentType) }
    }

    private fun updateFirmwareFor(
            uri: Uri,
            instrumentType: InstrumentType
    ): ObservableSource<out Any> {
        val currentState: AppState = store.currentState()
        val currentInstrumentSpec = currentState.spec
        // Only specs whose legatoToggle is Yes may proceed; every other value ends in an
        // InstrumentIsNotSupportedToFirmwareUpdate error.
        if (currentInstrumentSpec.legatoToggle != LegatoToggle.Yes) {
            return Observable.error(CoreError.InstrumentIsNotSupportedToFirmwareUpdate)
        }
        val connection: Connection = store.currentState().connection
        val currentMidiInOut: MidiInOutPair =
                connection.currentMidiInOut
                        ?: return Observable.error(CoreError.FileTransferNoMIDIConnection)
        // This when is an expression over Transport, so a new transport entry has to get its own
        // branch here before this compiles.
        return when (currentMidiInOut.type) {
            Transport.Usb, Transport.Ble -> {
                firmwareUpdater.updateFirmware(uri, instrumentType)
            }
            Transport.YamahaRTP -> {
                // An RTP connection without a stored IPv4 address gives a logic error instead of
                // calling updateYFUP.
                val ipAddress: Inet4Address = connection.currentIpAddress
                        ?: return Observable.error(
                                createLogicError("wifi 接続の場合は必ず ipaddress が取得できているはず")
                        )
                firmwareUpdater.updateYFUP(uri, instrumentType, ipAddress)
            }
        }
    }
}
