package app.identity;

import app.connection3.MidiInOutIdPair;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * For one in/out id pair, gives a single-value signal and a separate action.
 */
public interface SignalProvider {
    Single getSignal(MidiInOutIdPair pair);

    Completable getAction(MidiInOutIdPair pair);
}
