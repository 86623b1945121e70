package app.usecase3;

import ze.b_2;

/**
 * Adds seekToStart alongside play, pause and stop.
 */
public interface PlaybackCommands {
    b_2 play();
    b_2 pause();
    b_2 stop();
    b_2 seekToStart();
}
