package app.midi;

import java.util.List;

import app.connection3.MIDIInID;

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Works with MidiInId ports, each opened and connected by id; disconnect returns nothing.
 */
public interface UsbSession {

    Observable getStatus();

    Single openPort(MIDIInID id);

    Completable connectPort(MIDIInID id);

    void disconnect();

    /**
     * Returns a raw List, so the compiler does not check the element type.
     */
    List listEndpoints(UsbEndpointGroup group);

    Observable getInputState();

    Observable getOutputState();
}
