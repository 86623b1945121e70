package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.Observable

/** One transport's scan: the materials its device scanner finds. */
class MidiDeviceMaterialScan(
    private val scanner: ChangeMIDIEditUC
) : ScanYamahaRTPMIDIDeviceUC, ScanUSBMIDIDeviceUC, ScanBLEMIDIDeviceUC {
    override fun scan(): Observable<List<ConnectionMaterial>> = scanner.materials
}
