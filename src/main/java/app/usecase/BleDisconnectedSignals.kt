/*
 * Turns BLE disconnect events into Unit signals, passing only those whose MIDI in id or MIDI out
 * id matches the current pair in the store. The store is read when each event arrives. RxJava
 * never emits null, so when no current pair is set the comparison is with null and the event is
 * dropped.
 */
package app.usecase

import app.bridge.ChannelHost
import app.connection3.MIDIInID as MidiInId
import app.connection3.MIDIOutID as MidiOutId
import app.di.injector
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

/** Emits when the current material's MIDI in or MIDI out goes away over BLE. */
class BleDisconnectedSignals(
    bleService: ChannelHost = injector.bleService(),
    store: AppStore = injector.store()
): RealmConfigMaker {

    override val disconnectedMaterials: Observable<Unit> =
        bleService.disconnectedMidiIn
            .filter { store.state.connection.currentMIDIInOut?.inId == it }
            .map(MaterialToUnit)

    override val disconnectedSources: Observable<Unit> =
        bleService.disconnectedMidiOut
            .filter { store.state.connection.currentMIDIInOut?.outId == it }
            .map(RtpToUnit)

    /**
     * These mappers throw the id away, so subscribers learn only that a matching disconnect
     * happened.
     */
    private object MaterialToUnit: Function<MidiInId, Unit> {
        override fun apply(t: MidiInId) {  }
    }

    private object RtpToUnit: Function<MidiOutId, Unit> {
        override fun apply(t: MidiOutId) {  }
    }
}
