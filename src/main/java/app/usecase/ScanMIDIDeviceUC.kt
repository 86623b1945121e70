package app.usecase

import io.reactivex.Observable

class ScanMIDIDeviceUC constructor(commonScanMIDIDeviceUC: ChangeMIDIEditUC
): ScanMIDIDevice  {
    /**
     * scan() is called once, at construction; every read returns that same Observable.
     */
    override val deviceScanner: Observable<Unit> = commonScanMIDIDeviceUC.scan()
}
