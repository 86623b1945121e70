package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.Observable

/** The connection materials of the MIDI devices a scan finds, one list each time they change. */
interface DeviceScanProvider {
    val devices: Observable<List<ConnectionMaterial>>
}
