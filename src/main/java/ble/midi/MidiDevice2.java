package ble.midi;

import android.media.midi.MidiReceiver;

import app.connection3.MidiInId;
import app.connection3.MidiOutId;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * MIDIデバイスと MIDI ポートの操作を提供するインターフェース。
 */
public interface MidiDevice2 {
    boolean isConnected();
    k_2 observeState();
    q_2 connectDevice(MidiInId midiInId);
    /**
     * Disconnect takes an out-port id, while connectDevice takes an in id.
     */
    q_2 disconnectPort(MidiOutId midiOutId);
    b_2 observeInPorts();
    b_2 observeOutPorts();
    b_2 observeDevices();
    /**
     * Looks a device up by a keyword string, not by id.
     */
    q_2 findDevice(String keyword);
    void setReceiver(MidiReceiver receiver);
}
