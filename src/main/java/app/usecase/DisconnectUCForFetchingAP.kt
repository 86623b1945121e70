/*
 * Tears down a connection in two ordered steps. First, a transport-specific disconnect is chosen
 * from the material's type. Second, the shared MIDI input and sender are detached and the stored
 * connection is cleared. concat starts the second step only after the first completes, so an error
 * from the transport disconnect leaves the channels and store as they were.
 */
package app.usecase

import app.bridge.InputAttacher
import app.bridge.SenderAttacher
import app.connection3.ConnectionMaterial
import app.connection3.Transport
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable as enhance
import app.store.AppStore
import app.usecase.RtpMaterialConnect as YamahaRTPDisconnect
import app.usecase.UsbDisconnectUseCase as UsbDisconnect
import app.usecase.PedalOnSpeedHelper as BleDisconnect
import app.model3.InstrumentType
import io.reactivex.Completable

class DisconnectUCForFetchingAP(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val sharedMIDIIn: InputAttacher = InjectorHolder.injector.sharedMIDIIn(),
    private val sharedMIDIOut: SenderAttacher = InjectorHolder.injector.sharedMIDIOut(),
    private val yamahaRTPDisconnect: YamahaRTPDisconnect = InjectorHolder.injector.yamahaRTPDisconnect(),
    private val usbDisconnect: UsbDisconnect = InjectorHolder.injector.usbDisconnect(),
    private val bleDisconnect: BleDisconnect = InjectorHolder.injector.bleDisconnect(),
) : DisconnectUseCase {
    override fun disconnect(material: ConnectionMaterial): Completable = Completable.concat(
        listOf(
            disconnectForMaterial(material),
            disconnectAndClearStore(),
        ),
    ).enhance("DisconnectUCForFetchingAP disconnect $material")

    override fun disconnectCurrent(): Completable =
        throw AssertionError("未実装: 今の所不要な想定")

    /**
     * The when over the three Transport values picks exactly one injected handler and returns its
     * Completable unchanged.
     */
    private fun disconnectForMaterial(material: ConnectionMaterial): Completable = when (material.type) {
        Transport.YamahaRTP -> yamahaRTPDisconnect.disconnect(material)
        Transport.Usb -> usbDisconnect.disconnect(material)
        Transport.Ble -> bleDisconnect.disconnect(material)
    }

    private fun disconnectAndClearStore(): Completable = CompletableTasks.fromTask {
        // Passing null to both attachers detaches the shared channels. The store then forgets the
        // material and falls back to InstrumentType.Standalone, so a later
        // DisconnectSSForFetchingAP call finds nothing to disconnect and completes at once.
        sharedMIDIIn.attach(null)
        sharedMIDIOut.attachSender(null)
        store.update {
            it.connection.currentMIDIInOut = null
            it.connection.instrumentType = InstrumentType.Standalone
        }
    }
}
