/*
 * Declares the commands that apply each kind of music analysis result to an audio song. Every
 * method except applyMasterTune names its song by AudioSongID. Each method returns an RxJava
 * Completable that reports when that step finishes or fails. Results cover the structure, barline,
 * chord-and-key, chord, key, pattern, style and title data. startAnalysis is the entry point that
 * begins analysis for a song.
 */
package app.audio3;

import ca.AudioSongID;
import com.dalratix.kotlinaccellib.BarlineCorrectorResult;
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResult;
import com.dalratix.kotlinaccomppatternestimatorlib.ArrangePatternInfo;
import com.dalratix.kotlinaudiofinetunelib.MasterTune;
import com.dalratix.kotlinmahalib.MusicStructureAnalysisConfig;
import com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.MusicStructureAnalyzerResult;
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange;
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithTatum;
import com.dalratix.kotlinstylerecommenderlib.StyleCandidate;

import java.util.List;

import io.reactivex.Completable;

public interface AnalysisCommands {
    /**
     * Only this method takes both a config and a save flag; a matching config can be built from
     * app state with ConfigUtils.buildAnalysisConfig.
     */
    Completable applyAnalysisResult(AudioSongID songId,
                                    MusicStructureAnalyzerResult result,
                                    MusicStructureAnalysisConfig config,
                                    boolean shouldSave);
    Completable applyBarlineResult(AudioSongID songId,
                                   BarlineCorrectorResult result);
    Completable applyChordKeyResult(AudioSongID songId,
                                    ChordAndKeyCorrectorResult result);
    /**
     * The lists hold the simplified chords, the estimated sections (applyKeys), the recommended
     * patterns and the recommended styles (applySections).
     */
    Completable applyChords(AudioSongID songId,
                            List<ChordWithTatum> chordData);
    Completable applyKeys(AudioSongID songId,
                          List<SectionWithRange> keyData);
    /**
     * The only method with no AudioSongID, so this signature does not tie the tune to any song.
     */
    Completable applyMasterTune(MasterTune tune);
    Completable applyPatterns(AudioSongID songId,
                              List<ArrangePatternInfo> patterns);
    Completable applySections(AudioSongID songId,
                              List<StyleCandidate> sections);
    Completable applyTitle(AudioSongID songId,
                           String title);
    /**
     * Besides the song id, its only input is the skipDownload flag.
     */
    Completable startAnalysis(AudioSongID songId,
                              boolean skipDownload);
}
