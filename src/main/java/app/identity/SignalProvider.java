/*
 * For an in/out pair, gives the input source and message sender as a Single pair, plus a separate
 * action.
 */
package app.identity;

import app.connection3.MIDIInOutIDPair;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface SignalProvider {
    Single<kotlin.Pair<app.bridge.InputSource, app.bridge.MessageSender>> getSignal(MIDIInOutIDPair pair);

    Completable getAction(MIDIInOutIDPair pair);
}
