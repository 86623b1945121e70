/*
 * Merges three separate device scans into one shared stream of connection materials, which both
 * provider interfaces expose.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import app.di.InjectorHolder
import io.reactivex.functions.Function3
import io.reactivex.Observable

class ScanAllMIDIDevicesUC(
    scanYamahaRTPMIDIDeviceUC: ScanYamahaRTPMIDIDeviceUC = InjectorHolder.injector.scanYamahaRTPMIDIDeviceUC(),
    scanUSBMIDIDeviceUC: ScanUSBMIDIDeviceUC = InjectorHolder.injector.scanUSBMIDIDeviceUC(),
    scanBLEMIDIDeviceUC: ScanBLEMIDIDeviceUC = InjectorHolder.injector.scanBLEMIDIDeviceUC()
) : KeyProvider, DeviceScanProvider {

    override val devices: Observable<List<ConnectionMaterial>>

    init {
        // combineLatest waits until each scan has emitted at least once, then re-emits on any
        // later scan update; for example rtp [a], usb [], ble [b] gives [a, b], in RTP, USB, BLE
        // order.
        devices = Observable.combineLatest(
                scanYamahaRTPMIDIDeviceUC.scan(),
                scanUSBMIDIDeviceUC.scan(),
                scanBLEMIDIDeviceUC.scan(),
                Function3<List<ConnectionMaterial>, List<ConnectionMaterial>, List<ConnectionMaterial>, List<ConnectionMaterial>>{
                    rtp, usb, ble ->
                    rtp+usb+ble
                }
        )
    }

    /**
     * Returns the stream built in init, so every caller gets the same Observable.
     */
    override fun observe(): Observable<List<ConnectionMaterial>> = devices
}
