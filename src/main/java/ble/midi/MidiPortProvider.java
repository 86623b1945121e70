package ble.midi;

import app.connection3.MIDIOutID;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Port operations keyed by MidiOutId; input and output are observed separately.
 */
public interface MidiPortProvider {

    Completable createPortSource(MIDIOutID portKey);
    Single openPort(MIDIOutID portKey);
    Observable observeInput();
    Observable observeOutput();
}
