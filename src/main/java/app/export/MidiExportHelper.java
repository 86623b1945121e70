/*
 * Static helpers that turn analysed audio into MIDI output. They arrange notes, build lamp command
 * data for whichever lighting mode the spec enables, and write a standard MIDI file named after
 * the song id. Each public entry point forwards to a worker method with the same parameters. Guide
 * lamp is checked before stream lights in both hasPendingExport and buildTrackFor, so a spec with
 * both set to Yes is handled as guide lamp only.
 */
package app.export;

import android.net.Uri;

import app.crypto2.FileSystem;
import app.resource.ResourceDirectory;
import arrange.ArrangeNoteCreator;
import app.score.AudioToScoreSMFCreator;
import app.score.GuideLampCommandCreator;
import app.lights.StreamLightsCommandCreator;
import app.settings7.GuideLampToggle;
import app.settings7.StreamLightsToggle;
import app.ralrerix.AudioAnalysisData;
import app.ralrerix.LampCommandData;
import app.ralrerix.LampTiming;
import app.ralrerix.NoteDivision;
import app.state.AppState;
import app.util.UriUtilsKt;

import com.dalratix.kotlinmusiccomponentlib.MusicStructure;
import com.dalratix.kotlinmusiccomponentlib.TempoMap;
import com.dalratix.kotlinmusiccomponentlib.TimeSignature;
import com.dalratix.sp_front.core.error.CoreError;

import java.util.List;

public abstract class MidiExportHelper {

    /**
     * Forwards to generateEvents, which hands the creator tempoMap before the list.
     */
    public static final List arrangeNotes(ArrangeNoteCreator arrangeNoteCreator, MusicStructure musicStructure, List list, TempoMap tempoMap) {
        return generateEvents(arrangeNoteCreator, musicStructure, list, tempoMap);
    }

    public static final LampCommandData createLampCommand(AppState appState, TimeSignature timeSignature, List list, GuideLampCommandCreator guideLampCommandCreator, StreamLightsCommandCreator streamLightsCommandCreator) {
        return buildTrackFor(appState, timeSignature, list, guideLampCommandCreator, streamLightsCommandCreator);
    }

    /**
     * Declared to throw CoreError.FailedToWriteAudioToScoreSMF, which reaches the caller from the
     * worker unchanged.
     */
    public static final void exportSmf(ResourceDirectory resourceDirectory, AudioAnalysisData audioAnalysisData, FileSystem fileSystem, AudioToScoreSMFCreator audioToScoreSMFCreator, MusicStructure musicStructure, List list, TempoMap tempoMap) throws CoreError.FailedToWriteAudioToScoreSMF {
        writeSmfFile(resourceDirectory, audioAnalysisData, fileSystem, audioToScoreSMFCreator, musicStructure, list, tempoMap);
    }

    public static final Uri exportSmfToUri(ResourceDirectory resourceDirectory, AudioAnalysisData audioAnalysisData, FileSystem fileSystem, AudioToScoreSMFCreator audioToScoreSMFCreator, MusicStructure musicStructure, List list, TempoMap tempoMap) throws CoreError.FailedToWriteAudioToScoreSMF {
        return writeSmfFileToUri(resourceDirectory, audioAnalysisData, fileSystem, audioToScoreSMFCreator, musicStructure, list, tempoMap);
    }

    public static final boolean isExportPending(AppState appState) {
        return hasPendingExport(appState);
    }

    /**
     * Returns true when the mode enabled in the spec has its song switch off, or when neither mode
     * is enabled. Example: guide lamp Yes with the song's guide lamp on gives false whatever the
     * stream lights settings are, and both toggles not Yes gives true.
     */
    public static final boolean hasPendingExport(AppState appState) {
        if (appState.getSpec().getGuideLampToggle() == GuideLampToggle.Yes) {
            return !appState.getSong().getGuideLamp().isOn();
        }
        if (appState.getSpec().getStreamLightsToggle() == StreamLightsToggle.Yes) {
            return !appState.getSong().getStreamLights().isOn();
        }
        return true;
    }

    /**
     * Returns null when neither toggle is Yes, so callers must handle a missing result.
     */
    public static final LampCommandData buildTrackFor(AppState appState, TimeSignature timeSignature, List list, GuideLampCommandCreator guideLampCommandCreator, StreamLightsCommandCreator streamLightsCommandCreator) {
        if (appState.getSpec().getGuideLampToggle() == GuideLampToggle.Yes) {
            return buildAudioTrack(appState, timeSignature, list, guideLampCommandCreator);
        }
        return appState.getSpec().getStreamLightsToggle() == StreamLightsToggle.Yes ? buildTrackWithTicks(appState, list, streamLightsCommandCreator) : null;
    }

    public static final LampCommandData buildAudioTrack(AppState appState, TimeSignature timeSignature, List list, GuideLampCommandCreator guideLampCommandCreator) {
        // The song's guide lamp timing is read at call time and cast to LampTiming.
        return guideLampCommandCreator.create(list, (LampTiming) appState.getSong().getGuideLampTiming().getValue(), timeSignature);
    }

    public static final LampCommandData buildTrackWithTicks(AppState appState, List list, StreamLightsCommandCreator streamLightsCommandCreator) {
        // Stream lights get a fixed 4L and the song's current stream lights speed, cast to
        // NoteDivision.
        return streamLightsCommandCreator.create(list, 4L, (NoteDivision) appState.getSong().getStreamLightsSpeed().getValue());
    }

    public static final void writeSmfFile(ResourceDirectory resourceDirectory, AudioAnalysisData audioAnalysisData, FileSystem fileSystem, AudioToScoreSMFCreator audioToScoreSMFCreator, MusicStructure musicStructure, List list, TempoMap tempoMap) throws CoreError.FailedToWriteAudioToScoreSMF {
        // The file is named <song id string>.mid inside the SMF directory, and the directory is
        // prepared before the write starts.
        Uri directory = resourceDirectory.getSmfDirectory();
        Uri smfUri = UriUtilsKt.appendPath2(directory, audioAnalysisData.getSongId().getIdString() + ".mid");
        fileSystem.prepareDirectory(directory);
        audioToScoreSMFCreator.writeSmf(smfUri, musicStructure, list, tempoMap);
    }

    public static final Uri writeSmfFileToUri(ResourceDirectory resourceDirectory, AudioAnalysisData audioAnalysisData, FileSystem fileSystem, AudioToScoreSMFCreator audioToScoreSMFCreator, MusicStructure musicStructure, List list, TempoMap tempoMap) throws CoreError.FailedToWriteAudioToScoreSMF {
        // Unlike writeSmfFile, this method uses the score SMF directory, calls reset on it instead
        // of prepareDirectory, writes through writeExportSmf and returns the file Uri.
        Uri directory = resourceDirectory.getScoreSmfDirectory();
        Uri smfUri = UriUtilsKt.appendPath2(directory, audioAnalysisData.getSongId().getIdString() + ".mid");
        fileSystem.reset(directory);
        audioToScoreSMFCreator.writeExportSmf(smfUri, musicStructure, list, tempoMap);
        return smfUri;
    }

    public static final List generateEvents(ArrangeNoteCreator arrangeNoteCreator, MusicStructure musicStructure, List list, TempoMap tempoMap) {
        return arrangeNoteCreator.arrange(musicStructure, tempoMap, list);
    }
}
