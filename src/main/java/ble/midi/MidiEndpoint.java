package ble.midi;

import app.connection3.MidiInId;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * Same shape as MidiPortProvider, but keyed by MidiInId instead of MidiOutId.
 */
public interface MidiEndpoint {

    b_2 createHandle(MidiInId portKey);
    q_2 connect(MidiInId portKey);
    k_2 observeIn();
    k_2 observeOut();
}
