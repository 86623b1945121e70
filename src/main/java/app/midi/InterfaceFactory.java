package app.midi;

import app.connection3.MIDIOutID;

import jp.co.dalratix.emi.usbaudiomidilib.w_2;

public interface InterfaceFactory {

    /**
     * Maps a w_2 endpoint to a MidiOutId, the counterpart of PortFactory's MidiInId.
     */
    MIDIOutID createInterface(w_2 endpoint);

}
