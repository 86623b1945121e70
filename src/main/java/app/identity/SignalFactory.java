package app.identity;

import app.connection3.MidiDevice2;
import app.connection3.MidiInOutIdPair;
import reactive.Single2;

/**
 * Builds a single-value signal from a device and an in/out id pair.
 */
public interface SignalFactory {
    Single2 create(MidiDevice2 device, MidiInOutIdPair pair);
}
