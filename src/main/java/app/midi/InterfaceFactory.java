/*
 * Wraps a MIDI out endpoint in a MIDIOutID, the id InterfaceSession connects and opens.
 */
package app.midi;

import app.connection3.MIDIOutID;

import jp.co.dalratix.emi.usbaudiomidilib.MidiOutEndpoint;

public interface InterfaceFactory {

    MIDIOutID createInterface(MidiOutEndpoint endpoint);

}
