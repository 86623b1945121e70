package app.usecase

import app.bridge.ChannelHost
import app.connection3.MidiInId
import app.connection3.MidiOutId
import app.di.injector
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

/** Emits when the current material's MIDI in or MIDI out goes away over BLE. */
class BleDisconnectedSignals(
    bleService: ChannelHost = injector.bleService(),
    store: AppStore = injector.store()
): RealmConfigMaker {

    /**
     * Compared against the current material when each id arrives; with no current material the
     * comparison is false, so nothing is emitted.
     */
    override val disconnectedMaterials: Observable<Unit> =
        bleService.disconnectedMidiIn
            .j0 { store.state.connection.currentMaterial?.inId == it }
            .x0(MaterialToUnit)

    override val disconnectedSources: Observable<Unit> =
        bleService.disconnectedMidiOut
            .j0 { store.state.connection.currentMaterial?.outId == it }
            .x0(RtpToUnit)

    /**
     * Drops the id, so listeners learn only that a disconnect happened, not which port.
     */
    private object MaterialToUnit: Function<MidiInId, Unit> {
        override fun apply(t: MidiInId) {  }
    }

    private object RtpToUnit: Function<MidiOutId, Unit> {
        override fun apply(t: MidiOutId) {  }
    }
}
