package app.recording

import app.song.TrackKind

/**
 * The recording mode and method the recording entry resolves: MIDI or audio, new recording or
 * overdub, and whether the user has to agree to the new recording first.
 */
enum class RecordingState {
    MidiNewRecRequiredUserAgreement,
    AudioNewRecRequiredUserAgreement,
    MidiNewRec,
    MidiOverdub,
    AudioNewRec,
    AudioOverdub;

    fun isMidi(): Boolean =
        this == MidiNewRecRequiredUserAgreement || this == MidiNewRec || this == MidiOverdub

    // The recording method of this mode, which the recording entry stores in the recording state
    fun recordingType(): TrackKind = if (isMidi()) TrackKind.MIDI else TrackKind.Audio

    // A new recording leaves the current song (the entry's stop goes to Idle and resets the tempo); an overdub keeps it
    val shouldStop: Boolean
        get() = this != MidiOverdub && this != AudioOverdub
}
