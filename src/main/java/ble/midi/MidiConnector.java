/*
 * Rx contract for MIDI connection steps: watch connection events, create a port handle, connect an
 * input device for an InputSource and connect an output port for a MessageSender.
 */
package ble.midi;

import app.bridge.InputSource;
import app.bridge.MessageSender;
import app.connection3.MIDIInID;
import app.connection3.MIDIOutID;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface MidiConnector {

    Observable<kotlin.Unit> observeConnection();

    Completable createPortHandle();

    Single<InputSource> connectDevice(MIDIInID midiInId);

    Single<MessageSender> connectPort(MIDIOutID midiOutId);
}
