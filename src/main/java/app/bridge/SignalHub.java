package app.bridge;

import app.connection3.MidiInId;
import app.connection3.MidiOutId;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Input ids go to publish and fetchInfo; output ids go to subscribe2 and fetchStatus.
 */
public interface SignalHub {

    Completable publish(
            MidiInId id
    );

    Completable subscribe2(
            MidiOutId id
    );

    Single fetchStatus(
            MidiOutId id
    );

    Single fetchInfo(
            MidiInId id
    );

}
