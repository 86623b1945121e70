package app.export;

import app.audio.AudioSongId;
import io.reactivex.Completable;

/**
 * Creates the Completable used to export one AudioSongId target.
 */
public interface ExportFactory {
    Completable create(AudioSongId targetId);
}
