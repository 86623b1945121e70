package app.export;

import ca.AudioSongID;
import io.reactivex.Completable;

/**
 * Creates the Completable used to export one AudioSongId target.
 */
public interface ExportFactory {
    Completable create(AudioSongID targetId);
}
