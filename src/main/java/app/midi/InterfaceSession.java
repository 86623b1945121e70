package app.midi;

import java.util.List;

import app.connection3.MIDIOutID;

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Handles MidiOutId interfaces; listEndpoints returns a raw List whose element type is unchecked.
 */
public interface InterfaceSession {

    List listEndpoints(UsbEndpointGroup group);

    Completable connectInterface(MIDIOutID id);

    Single openInterface(MIDIOutID id);

    Observable getState();

    Observable getInputState();

    Observable getOutputState();

    void disconnectAll();
}
