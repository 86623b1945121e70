package app.source;

import app.model3.InstrumentType;
import app.state.KeyboardPart;

import ze.b_2;
import ze.q_2;

/**
 * setDataFlag and getDataById are keyed by long id. The other single-song calls are keyed by song
 * name.
 */
public interface SongDataSource {
    q_2 getSongData(String songName);

    q_2 renameData(String oldName, String newName);

    q_2 removeData(String songName);

    b_2 setDataFlag(long id, boolean flag);

    q_2 setDataOption(String songName, boolean option);

    q_2 loadAll();

    /**
     * Unlike setDataOption, this takes no song name, so it applies to no single song.
     */
    q_2 setDataEnabled(boolean enabled);

    q_2 getDataById(long id);

    q_2 fetchData(InstrumentType type, KeyboardPart keyboardPart);
}
