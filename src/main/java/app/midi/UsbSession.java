package app.midi;

import java.util.List;

import app.connection3.MidiInId;

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * Works with MidiInId ports, each opened and connected by id; disconnect returns nothing.
 */
public interface UsbSession {

    k_2 getStatus();

    q_2 openPort(MidiInId id);

    b_2 connectPort(MidiInId id);

    void disconnect();

    /**
     * Returns a raw List, so the compiler does not check the element type.
     */
    List listEndpoints(UsbEndpointGroup group);

    k_2 getInputState();

    k_2 getOutputState();
}
