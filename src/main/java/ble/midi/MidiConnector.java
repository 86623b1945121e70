package ble.midi;

import app.connection3.MidiInId;
import app.connection3.MidiOutId;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Connection entry points: devices are opened by MidiInId and ports by MidiOutId.
 */
public interface MidiConnector {

    Observable observeConnection();

    Completable createPortHandle();

    Single connectDevice(MidiInId midiInId);

    Single connectPort(MidiOutId midiOutId);
}
