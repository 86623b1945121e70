package jp.co.dalratix.smartpianist.parametercontroller.recording

/**
 * 録音形式
 */
enum class RecordingFormat {
    audio,
    midi;

    /**
     * Exactly one of isAudio and isMidi is true for each value.
     */
    val isAudio: Boolean
        get() {
            return (this == audio)
        }

    val isMidi: Boolean
        get() {
            return (this == midi)
        }

    /** The MIDI channel area is hidden in audio format. */
    val isRecordingDisabled: Boolean
        get() = isAudio

    /** The new-recording button is hidden in MIDI format where the instrument can't overdub. */
    val isNewRecHidden: Boolean
        get() = isMidi

    companion object
}
