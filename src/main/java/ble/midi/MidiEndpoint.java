package ble.midi;

import app.connection3.MIDIInID;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Same shape as MidiPortProvider, but keyed by MidiInId instead of MidiOutId.
 */
public interface MidiEndpoint {

    Completable createHandle(MIDIInID portKey);
    Single connect(MIDIInID portKey);
    Observable observeIn();
    Observable observeOut();
}
