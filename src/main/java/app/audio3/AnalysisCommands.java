package app.audio3;

import app.audio.AudioSongId;
import com.dalratix.kotlinaccellib.BarlineCorrectorResult;
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResult;
import com.dalratix.kotlinaudiofinetunelib.MasterTune;
import com.dalratix.kotlinmahalib.MusicStructureAnalysisConfig;
import com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.MusicStructureAnalyzerResult;

import java.util.List;

import io.reactivex.Completable;

/**
 * Each analysis result is applied per song id as a Completable; only the master tune is applied
 * without a song id.
 */
public interface AnalysisCommands {
    Completable applyAnalysisResult(AudioSongId songId,
                                    MusicStructureAnalyzerResult result,
                                    MusicStructureAnalysisConfig config,
                                    boolean shouldSave);
    Completable applyBarlineResult(AudioSongId songId,
                                   BarlineCorrectorResult result);
    Completable applyChordKeyResult(AudioSongId songId,
                                    ChordAndKeyCorrectorResult result);
    /**
     * The chord, key, pattern and section lists are untyped; their element types are up to the
     * implementation.
     */
    Completable applyChords(AudioSongId songId,
                            List chordData);
    Completable applyKeys(AudioSongId songId,
                          List keyData);
    Completable applyMasterTune(MasterTune tune);
    Completable applyPatterns(AudioSongId songId,
                              List patterns);
    Completable applySections(AudioSongId songId,
                              List sections);
    Completable applyTitle(AudioSongId songId,
                           String title);
    Completable startAnalysis(AudioSongId songId,
                              boolean skipDownload);
}
