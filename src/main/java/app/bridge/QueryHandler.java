package app.bridge;

import app.connection3.MIDIDevice;

import io.reactivex.Single;

/**
 * Asks one MidiDevice2 target; the answer comes back as a Single.
 */
public interface QueryHandler {

    Single<java.util.Optional<app.connection3.ConnectionMaterial>> query(
            MIDIDevice target
    );

}
