package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.Observable

/** The connection materials of the Yamaha RTP (network) MIDI devices a scan finds, one list each time they change. */
interface ScanYamahaRTPMIDIDeviceUC {
    fun scan(): Observable<List<ConnectionMaterial>>
}
