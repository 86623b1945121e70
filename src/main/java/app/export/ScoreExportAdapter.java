package app.export;

import app.audio.DemoAudioSongId;
import ze.b_2;

/**
 * Demo counterpart of ExportFactory; it builds the b_2 from a DemoAudioSongId.
 */
public interface ScoreExportAdapter {
    b_2 adapt(DemoAudioSongId targetId);
}
