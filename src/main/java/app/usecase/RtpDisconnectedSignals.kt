/*
 * Emits Unit when the RTP service reports a disconnected device that equals the device of the
 * store's current MIDI in/out pair. Other devices are filtered out, and so is every event when no
 * pair is set. The stream is built once, and getDisconnected returns that same instance.
 */
package app.usecase

import app.bridge.DeviceInfo
import app.connection3.MIDIDevice as MidiDevice2
import app.di.injector
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class RtpDisconnectedSignals(
    rtpService: DeviceInfo = injector.rtpService(),
    store: AppStore = injector.store()
) : RealmObjectUtils {

    private val disconnected: Observable<Unit> =
        rtpService.disconnectedDevice
            .filter { store.state.connection.currentMIDIInOut?.device == it }
            .map(RtpDisconnectToUnit)

    override fun getDisconnected(): Observable<Unit> = disconnected

    private object RtpDisconnectToUnit: Function<MidiDevice2, Unit> {
        override fun apply(t: MidiDevice2) {  }
    }
}
