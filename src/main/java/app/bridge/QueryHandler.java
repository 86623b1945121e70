package app.bridge;

import app.connection3.MidiDevice2;

import reactive.Single2;

/**
 * Asks one MidiDevice2 target; the answer comes back as a Single2.
 */
public interface QueryHandler {

    Single2 query(
            MidiDevice2 target
    );

}
