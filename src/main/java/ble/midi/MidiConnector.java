package ble.midi;

import app.connection3.MIDIInID;
import app.connection3.MIDIOutID;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Connection entry points: devices are opened by MidiInId and ports by MidiOutId.
 */
public interface MidiConnector {

    Observable observeConnection();

    Completable createPortHandle();

    Single connectDevice(MIDIInID midiInId);

    Single connectPort(MIDIOutID midiOutId);
}
