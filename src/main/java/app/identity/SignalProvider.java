package app.identity;

import app.connection3.MidiInOutIdPair;
import reactive.Completable;
import reactive.Single2;

/**
 * For one in/out id pair, gives a single-value signal and a separate action.
 */
public interface SignalProvider {
    Single2 getSignal(MidiInOutIdPair pair);

    Completable getAction(MidiInOutIdPair pair);
}
