package app.export;

import ca.DemoAudioSongID;
import io.reactivex.Completable;

/**
 * Demo counterpart of ExportFactory; it builds the Completable from a DemoAudioSongId.
 */
public interface ScoreExportAdapter {
    Completable adapt(DemoAudioSongID targetId);
}
