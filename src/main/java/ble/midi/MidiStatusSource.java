/*
 * Emits lists of MIDIDevice entries as an Rx stream.
 */
package ble.midi;

import java.util.List;

import app.connection3.MIDIDevice;
import io.reactivex.Observable;

public interface MidiStatusSource {

    Observable<List<MIDIDevice>> observeOutPort();
}
