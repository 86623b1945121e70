package app.identity;

import app.connection3.MidiDevice2;
import app.connection3.MidiInOutIdPair;
import io.reactivex.Single;

/**
 * Builds a single-value signal from a device and an in/out id pair.
 */
public interface SignalFactory {
    Single create(MidiDevice2 device, MidiInOutIdPair pair);
}
