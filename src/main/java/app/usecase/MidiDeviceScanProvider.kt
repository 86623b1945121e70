/*
 * Exposes the materials stream of the injected ChangeMIDIEditUC as this provider's devices.
 */
package app.usecase

import app.di.injector

class MidiDeviceScanProvider(
        commonScanMIDIDeviceUC: ChangeMIDIEditUC = injector.commonScanMIDIDeviceUC) : DeviceScanProvider {
    override val devices = commonScanMIDIDeviceUC.materials
}
