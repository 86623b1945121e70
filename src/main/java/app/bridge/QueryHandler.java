package app.bridge;

import app.connection3.MidiDevice2;

import io.reactivex.Single;

/**
 * Asks one MidiDevice2 target; the answer comes back as a Single.
 */
public interface QueryHandler {

    Single query(
            MidiDevice2 target
    );

}
