package ble.midi;

import app.connection3.MidiInId;
import app.connection3.MidiOutId;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * Connection entry points: devices are opened by MidiInId and ports by MidiOutId.
 */
public interface MidiConnector {

    k_2 observeConnection();

    b_2 createPortHandle();

    q_2 connectDevice(MidiInId midiInId);

    q_2 connectPort(MidiOutId midiOutId);
}
