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
    Observable observeState();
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
    Single findDevice(String keyword);
    void setReceiver(MidiReceiver receiver);
}
