/*
 * Exposes incoming MIDI as an observable stream of raw packet batches.
 */
package app.bridge;

import java.util.List;

import app.connection3.MIDIRawPacket;

import io.reactivex.Observable;

public interface InputSource {

    Observable<List<MIDIRawPacket>> getInput();

}
