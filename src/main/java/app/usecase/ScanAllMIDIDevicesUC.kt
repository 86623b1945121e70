package app.usecase

import app.connection3.ConnectionMaterial
import app.di.InjectorHolder
import app.rx.function.e_2
import ze.k_2

/**
 * Exposes one list combining the RTP, USB and BLE MIDI scan results.
 */
class ScanAllMIDIDevicesUC(
    scanYamahaRTPMIDIDeviceUC: ScanYamahaRTPMIDIDeviceUC = InjectorHolder.injector.scanYamahaRTPMIDIDeviceUC(),
    scanUSBMIDIDeviceUC: ScanUSBMIDIDeviceUC = InjectorHolder.injector.scanUSBMIDIDeviceUC(),
    scanBLEMIDIDeviceUC: ScanBLEMIDIDeviceUC = InjectorHolder.injector.scanBLEMIDIDeviceUC()
) : KeyProvider {

    override val devices: k_2<List<ConnectionMaterial>>

    init {
        devices = k_2.f(
                scanYamahaRTPMIDIDeviceUC.scan(),
                scanUSBMIDIDeviceUC.scan(),
                scanBLEMIDIDeviceUC.scan(),
                e_2<List<ConnectionMaterial>, List<ConnectionMaterial>, List<ConnectionMaterial>, List<ConnectionMaterial>>{
                    // Results are concatenated in RTP, USB, BLE order, and nothing is
                    // deduplicated.
                    rtp, usb, ble ->
                    rtp+usb+ble
                }
        )
    }

}
