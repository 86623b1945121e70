package app.usecase

import ze.k_2

class ScanMIDIDeviceUC constructor(commonScanMIDIDeviceUC: ChangeMIDIEditUC
): ScanMIDIDevice  {
    /**
     * scan() is called once, at construction; every read returns that same k_2.
     */
    override val deviceScanner: k_2<Unit> = commonScanMIDIDeviceUC.scan()
}
