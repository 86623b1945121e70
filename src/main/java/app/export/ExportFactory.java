package app.export;

import app.audio.AudioSongId;
import ze.b_2;

/**
 * Creates the b_2 used to export one AudioSongId target.
 */
public interface ExportFactory {
    b_2 create(AudioSongId targetId);
}
