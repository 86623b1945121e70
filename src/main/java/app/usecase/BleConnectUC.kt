/*
 * Connects a BLE material through the shared connect use case, stopping the BLE MIDI scan first
 * and restarting it if the connection fails.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import app.identity.SignalProvider
import ble.midi.MidiLifecycle
import io.reactivex.Completable

class BleConnectUC constructor(
    private val inoutConnector: SignalProvider,
    private val commonConnectUC: ConnectInstrumentUseCase,
    private val bleMIDIDeviceScanManager: MidiLifecycle
) : FilterFactory {

    override fun execute(material: ConnectionMaterial): Completable = connect(material)

    fun connect(material: ConnectionMaterial): Completable {
        // 通信開始直前必ずスキャンを止める
        bleMIDIDeviceScanManager.stop()
        // stop() runs as soon as connect() is called, before subscription. The same in/out id pair
        // supplies both the signal and the action, and the scan restarts only on error, not on
        // success.
        return MidiInOutIdPair
            .factory
            .create(material.type, material.inId, material.outId)
            .let { id ->
                commonConnectUC.connect(
                    inoutConnector.getSignal(id),
                    inoutConnector.getAction(id),
                    material
                )
            }.doOnError {
                // スキャンを開始
                bleMIDIDeviceScanManager.start()
            }
    }
}
