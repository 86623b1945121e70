package app.audio3;

import ca.AudioSongID;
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
    Completable applyAnalysisResult(AudioSongID songId,
                                    MusicStructureAnalyzerResult result,
                                    MusicStructureAnalysisConfig config,
                                    boolean shouldSave);
    Completable applyBarlineResult(AudioSongID songId,
                                   BarlineCorrectorResult result);
    Completable applyChordKeyResult(AudioSongID songId,
                                    ChordAndKeyCorrectorResult result);
    /**
     * The chord, key, pattern and section lists are untyped; their element types are up to the
     * implementation.
     */
    Completable applyChords(AudioSongID songId,
                            List chordData);
    Completable applyKeys(AudioSongID songId,
                          List keyData);
    Completable applyMasterTune(MasterTune tune);
    Completable applyPatterns(AudioSongID songId,
                              List patterns);
    Completable applySections(AudioSongID songId,
                              List sections);
    Completable applyTitle(AudioSongID songId,
                           String title);
    Completable startAnalysis(AudioSongID songId,
                              boolean skipDownload);
}
