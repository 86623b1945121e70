package app.usecase2;

import ze.b_2;

/**
 * Mute is a boolean setter, while play, pause and stop take no arguments.
 */
public interface PlaybackControls {
    b_2 play();
    b_2 pause();
    b_2 setMuted(boolean flag);
    b_2 stop();
}
