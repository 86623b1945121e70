package ble.midi;

import app.connection3.MidiOutId;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * Port operations keyed by MidiOutId; input and output are observed separately.
 */
public interface MidiPortProvider {

    b_2 createPortSource(MidiOutId portKey);
    q_2 openPort(MidiOutId portKey);
    k_2 observeInput();
    k_2 observeOutput();
}
