/*
 * Decides, for each SessionMode, whether a session counts as trackable, given an enabled flag. The
 * extension makes the decision in one when expression with no else branch, so every new
 * SessionMode constant has to be placed in one of its groups. The top-level function forwards to
 * it so callers can pass the mode as an argument, and its JvmName keeps the two from having the
 * same JVM signature.
 */
package app.recording

import app.song.SessionMode
import app.song.SessionMode.*

fun SessionMode.isModeTrackable(enabled: Boolean): Boolean =
        when (this) {
            // Preset MIDI modes are trackable only when enabled is false: PresetMIDIPlay with
            // enabled true gives false, with enabled false gives true.
            PresetMIDIPlay,
            PresetMIDIOverdubMIDIRec,
            PresetMIDIOverdubMIDIRecPreview,
            PresetMIDIOverdubAudioRec,
            PresetMIDIOverdubAudioRecPreview,
            PresetMIDIEditPreview -> !enabled
            // User MIDI modes, including new recording, follow the same inverted rule as the
            // preset MIDI modes.
            UserMIDIPlay,
            UserMIDIOverdubMIDIRec,
            UserMIDIOverdubMIDIRecPreview,
            UserMIDIOverdubAudioRec,
            UserMIDIOverdubAudioRecPreview,
            UserMIDIEditPreview,
            UserMIDINewRec,
            UserMIDINewRecPreview -> !enabled
            // Audio demo, user audio and device audio modes are trackable whatever the flag is.
            AudioDemoPlay,
            AudioDemoOverdubAudioRec,
            AudioDemoOverdubAudioRecPreview,
            AudioDemoEditPreview,
            AudioDemoStyleBackingPlay,
            AudioDemoStyleBackingOverdubAudioRec,
            AudioDemoStyleBackingOverdubAudioRecPreview,
            UserAudioPlay,
            UserAudioOverdubAudioRec,
            UserAudioOverdubAudioRecPreview,
            UserAudioEditPreview,
            UserAudioStyleBackingPlay,
            UserAudioStyleBackingOverdubAudioRec,
            UserAudioStyleBackingOverdubAudioRecPreview,
            UserAudioNewRec,
            UserAudioNewRecPreview,
            DeviceAudioPlay,
            DeviceAudioOverdubAudioRec,
            DeviceAudioOverdubAudioRecPreview,
            DeviceAudioEditPreview,
            DeviceAudioStyleBackingPlay,
            DeviceAudioStyleBackingOverdubAudioRec,
            DeviceAudioStyleBackingOverdubAudioRecPreview -> true
            // PDF modes and Idle are never trackable.
            PresetPDF,
            PresetPDFAudioNewRec,
            PresetPDFAudioNewRecPreview,
            PresetPDFMIDINewRec,
            PresetPDFMIDINewRecPreview,
            UserPDF,
            UserPDFAudioNewRec,
            UserPDFAudioNewRecPreview,
            UserPDFMIDINewRec,
            UserPDFMIDINewRecPreview,
            Idle -> false
        }

// The same check in the call form the recording method use case uses
@JvmName("isModeTrackableOf")
fun isModeTrackable(mode: SessionMode, enabled: Boolean): Boolean = mode.isModeTrackable(enabled)
