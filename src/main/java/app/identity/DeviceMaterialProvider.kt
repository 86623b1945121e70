/*
 * Builds connection material straight from the device's first I/O group and wraps it as an
 * already-present value in a Single. No MIDI exchange takes place, and the in/out pair passed to
 * create is never read.
 */
package app.identity

import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice as MidiDevice2
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import java.util.Optional
import io.reactivex.Single

class DeviceMaterialProvider: SignalFactory {
    override fun create(device: MidiDevice2, ioIDPair: MidiInOutIdPair) : Single<Optional<ConnectionMaterial>> {
        // first() needs at least one group that holds at least one in id and one out id. Without
        // them it throws from create itself, not as a Single error.
        val ioGroup = device.midiIOGroups.first()
        val result: Optional<ConnectionMaterial> = Optional.of(ConnectionMaterial.create( ioGroup.ioGroupId
                                                                                               ,device.type
                                                                                               ,ioGroup.inIds.first()
                                                                                               ,ioGroup.outIds.first() 
                                                                                               ,device ))
        return Single.just(result)
    }
}
