/*
 * Rx contract keyed by MIDIInID: create a handle, connect to get an InputSource, and observe
 * single ids or whole id lists.
 */
package ble.midi;

import app.bridge.InputSource;
import app.connection3.MIDIInID;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface MidiEndpoint {

    Completable createHandle(MIDIInID portKey);
    Single<InputSource> connect(MIDIInID portKey);
    Observable<MIDIInID> observeIn();
    Observable<List<MIDIInID>> observeOut();
}
