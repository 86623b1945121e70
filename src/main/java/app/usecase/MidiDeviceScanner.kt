package app.usecase

import app.di.InjectorHolder.INJECTOR
import ble.midi.MidiLifecycle

/**
 * Implementation of use-case [HorizontalDivisionSliderState] that starts the Bluetooth MIDI device
 * scan of the [MidiLifecycle] when the scan of [ChangeMIDIEditUC] is subscribed and stops it
 * afterwards.
 */
class MidiDeviceScanner(
    commonScanMIDIDeviceUC: ChangeMIDIEditUC = INJECTOR.commonScanMIDIDeviceUC(),
    bleMIDIDeviceScanManager: MidiLifecycle
) : HorizontalDivisionSliderState {

    /**
     * The scan manager is started and stopped only through these two callbacks, so its scan
     * follows the lifetime of this flow.
     */
    override val scanFlow =
        commonScanMIDIDeviceUC.scan().doOnSubscribe {
            bleMIDIDeviceScanManager.start()
        }.doFinally {
            bleMIDIDeviceScanManager.stopScan()
        }
}
