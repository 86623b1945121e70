package ble.midi;

import io.reactivex.Observable;

/**
 * Exposes only the out-port observation, nothing else of the connection.
 */
public interface MidiStatusSource {

    Observable observeOutPort();
}
