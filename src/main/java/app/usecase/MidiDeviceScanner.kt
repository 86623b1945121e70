package app.usecase

import app.di.InjectorHolder.INJECTOR
import ble.midi.MidiLifecycle
import app.connection3.ConnectionMaterial
import io.reactivex.Observable

/**
 * Implementation of use-case [ScanBLEMIDIDeviceUC] that starts the Bluetooth MIDI device
 * scan of the [MidiLifecycle] when the scan of [ChangeMIDIEditUC] is subscribed and stops it
 * afterwards.
 */
class MidiDeviceScanner(
    commonScanMIDIDeviceUC: ChangeMIDIEditUC = INJECTOR.commonScanMIDIDeviceUC(),
    bleMIDIDeviceScanManager: MidiLifecycle
) : ScanBLEMIDIDeviceUC {

    /**
     * The scan manager is started and stopped only through these two callbacks, so its scan
     * follows the lifetime of this flow.
     */
    val scanFlow: Observable<List<ConnectionMaterial>> =
        commonScanMIDIDeviceUC.materials.doOnSubscribe {
            bleMIDIDeviceScanManager.start()
        }.doFinally {
            bleMIDIDeviceScanManager.stop()
        }

    override fun scan(): Observable<List<ConnectionMaterial>> = scanFlow
}
