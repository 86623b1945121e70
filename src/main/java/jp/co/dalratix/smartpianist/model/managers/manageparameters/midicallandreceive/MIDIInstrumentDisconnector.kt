/*
 * Disconnects by asking MIDIIO to refresh its MIDI connection, using the shared MIDIIO unless
 * another one is passed in.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIO

class MIDIInstrumentDisconnector(val midiIO: MIDIIO = DependencySetup.shared.midiIO): MIDIInstrumentDisconnectable {
    override fun disconnect() {
        midiIO.refreshMidiConnection()
    }
}
