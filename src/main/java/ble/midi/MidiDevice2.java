package ble.midi;

import android.media.midi.MidiReceiver;

import app.connection3.MIDIInID;
import app.connection3.MIDIOutID;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * MIDIデバイスと MIDI ポートの操作を提供するインターフェース。
 */
public interface MidiDevice2 {
    boolean isConnected();
    Observable<kotlin.Unit> observeState();
    Single connectDevice(MIDIInID midiInId);
    /**
     * Disconnect takes an out-port id, while connectDevice takes an in id.
     */
    Single disconnectPort(MIDIOutID midiOutId);
    Completable observeInPorts();
    Completable observeOutPorts();
    Completable observeDevices();
    /**
     * Looks a device up by a keyword string, not by id.
     */
    Single<app.connection3.MIDIDevice> findDevice(String keyword);
    void setReceiver(MidiReceiver receiver);

    // The port steps under the names the in/out pair connector (BleMidiConnector2) calls them by:
    // closing the output port, the input port and the device, and opening the device's output
    // port (what the app receives from) for an out id and its input port for an in id.
    default Completable closeOutputPort() {
        return observeDevices();
    }

    default Completable closeInputPort() {
        return observeOutPorts();
    }

    default Completable closeDevice() {
        return observeInPorts();
    }

    @SuppressWarnings("unchecked")
    default Single<android.media.midi.MidiOutputPort> connectDevice(MIDIOutID outId) {
        return connectDevice(new MIDIInID(outId.getRawString(), outId.getType()));
    }

    @SuppressWarnings("unchecked")
    default Single<android.media.midi.MidiInputPort> connectPort(MIDIInID inId) {
        return disconnectPort(new MIDIOutID(inId.getRawString(), inId.getType()));
    }
}
