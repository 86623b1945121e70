/*
 * Wraps a MIDI in endpoint in a MIDIInID, the id UsbSession connects and opens.
 */
package app.midi;

import app.connection3.MIDIInID;

import jp.co.dalratix.emi.usbaudiomidilib.MidiInEndpoint;

public interface PortFactory {

    MIDIInID createPort(MidiInEndpoint endpoint);

}
