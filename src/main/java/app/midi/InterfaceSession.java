package app.midi;

import java.util.List;

import app.connection3.MidiOutId;

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * Handles MidiOutId interfaces; listEndpoints returns a raw List whose element type is unchecked.
 */
public interface InterfaceSession {

    List listEndpoints(UsbEndpointGroup group);

    b_2 connectInterface(MidiOutId id);

    q_2 openInterface(MidiOutId id);

    k_2 getState();

    k_2 getInputState();

    k_2 getOutputState();

    void disconnectAll();
}
