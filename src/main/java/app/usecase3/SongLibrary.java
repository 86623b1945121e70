package app.usecase3;

import app.song.PresetMIDISong;
import ze.b_2;
import ze.q_2;

/**
 * isSelected is synchronous; findSong returns q_2 and the rest return b_2.
 */
public interface SongLibrary {
    boolean isSelected(PresetMIDISong song);
    q_2 findSong(String id);

    b_2 getCurrent();
    b_2 select(PresetMIDISong next);

    b_2 getNext();
    b_2 getPrevious();

    b_2 getPlaylist();
}
