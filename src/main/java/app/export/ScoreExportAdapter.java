package app.export;

import app.audio.DemoAudioSongId;
import io.reactivex.Completable;

/**
 * Demo counterpart of ExportFactory; it builds the Completable from a DemoAudioSongId.
 */
public interface ScoreExportAdapter {
    Completable adapt(DemoAudioSongId targetId);
}
