package ble.midi;

import app.connection3.MidiInId;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Same shape as MidiPortProvider, but keyed by MidiInId instead of MidiOutId.
 */
public interface MidiEndpoint {

    Completable createHandle(MidiInId portKey);
    Single connect(MidiInId portKey);
    Observable observeIn();
    Observable observeOut();
}
