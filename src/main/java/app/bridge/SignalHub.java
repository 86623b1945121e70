package app.bridge;

import app.connection3.MidiInId;
import app.connection3.MidiOutId;

import reactive.Completable;
import reactive.Single2;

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

    Single2 fetchStatus(
            MidiOutId id
    );

    Single2 fetchInfo(
            MidiInId id
    );

}
