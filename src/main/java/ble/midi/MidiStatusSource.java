package ble.midi;

import ze.k_2;

/**
 * Exposes only the out-port observation, nothing else of the connection.
 */
public interface MidiStatusSource {

    k_2 observeOutPort();
}
