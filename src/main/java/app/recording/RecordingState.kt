package app.recording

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
}
