package app.usecase3;

import app.audio.SongRef;
import ze.b_2;

/**
 * move takes only the song, with no target position.
 */
public interface QueueEditor {
    b_2 add(SongRef song);
    b_2 remove(SongRef song);
    b_2 move(SongRef song);
}
