/*
 * Per-ID operations for MIDI ins and outs. publish and subscribe2 complete without a value.
 * fetchStatus yields a sender for an out ID, and fetchInfo yields an input source for an in ID.
 */
package app.bridge;

import app.connection3.MIDIInID;
import app.connection3.MIDIOutID;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SignalHub {

    Completable publish(
            MIDIInID id
    );

    Completable subscribe2(
            MIDIOutID id
    );

    Single<? extends MessageSender> fetchStatus(
            MIDIOutID id
    );

    Single<? extends InputSource> fetchInfo(
            MIDIInID id
    );

}
