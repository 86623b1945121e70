/*
 * Classifies the song's current session mode as PDF-score based or not. The ten listed modes with
 * PDF in their names, preset or user, plain, recording or preview, return true. The listed MIDI,
 * audio demo, user audio, device audio and Idle modes return false.
 */
package app.presenter;

import kotlin.NoWhenBranchMatchedException;

import app.song.SessionMode;
import app.state.AppState;

/**
 * セッションモードがPDF楽譜のものかどうかを判定する。
 */
public abstract class PdfPlaybackChecker {

    public static final boolean isPdfPlayback(AppState state) {
        return computePdfPlayback(state);
    }

    public static final boolean computePdfPlayback(AppState state) {
        SessionMode sessionMode = state.getSong().getSessionMode();
        // A null session mode makes this enum switch throw NullPointerException before any case is
        // tested.
        switch (sessionMode) {
            case UserPDFAudioNewRecPreview: case UserPDFMIDINewRec:
            case UserPDFMIDINewRecPreview: case UserPDFAudioNewRec:
            case PresetPDFAudioNewRec: case PresetPDFAudioNewRecPreview:
            case PresetPDFMIDINewRec: case PresetPDFMIDINewRecPreview:
            case PresetPDF: case UserPDF:
                // Recording and preview variants count as PDF playback just like plain PresetPDF
                // and UserPDF.
                return true;
            case PresetMIDIPlay: case PresetMIDIOverdubMIDIRec:
            case PresetMIDIOverdubMIDIRecPreview: case PresetMIDIOverdubAudioRec:
            case PresetMIDIOverdubAudioRecPreview: case PresetMIDIEditPreview:
            case UserMIDIPlay: case UserMIDIOverdubMIDIRec: case UserMIDIOverdubMIDIRecPreview:
            case UserMIDIOverdubAudioRec: case UserMIDIOverdubAudioRecPreview: case UserMIDIEditPreview:
            case UserMIDINewRec: case UserMIDINewRecPreview: case AudioDemoPlay:
            case AudioDemoOverdubAudioRec: case AudioDemoOverdubAudioRecPreview: case AudioDemoEditPreview:
            case AudioDemoStyleBackingPlay: case AudioDemoStyleBackingOverdubAudioRec:
            case AudioDemoStyleBackingOverdubAudioRecPreview: case UserAudioPlay:
            case UserAudioOverdubAudioRec: case UserAudioOverdubAudioRecPreview: case UserAudioEditPreview:
            case UserAudioStyleBackingPlay: case UserAudioStyleBackingOverdubAudioRec:
            case UserAudioStyleBackingOverdubAudioRecPreview: case UserAudioNewRec:
            case UserAudioNewRecPreview: case DeviceAudioPlay: case DeviceAudioOverdubAudioRec:
            case DeviceAudioOverdubAudioRecPreview: case DeviceAudioEditPreview:
            case DeviceAudioStyleBackingPlay: case DeviceAudioStyleBackingOverdubAudioRec:
            case DeviceAudioStyleBackingOverdubAudioRecPreview: case Idle:
                // Idle is grouped with the non-PDF modes, so an idle session reports false.
                return false;
        }
        // Reached only for a SessionMode constant listed in neither group, such as one added to
        // the enum without updating this switch. It throws instead of picking an answer.
        throw new NoWhenBranchMatchedException();
    }
}
