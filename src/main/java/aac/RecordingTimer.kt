package aac

/**
 * Makes recordings that write 16-bit stereo WAV at sampleRate and time themselves by the frames
 * written.
 */
class RecordingTimer(private val sampleRate: Float) : RecordingFactory {
    override fun create(): ActiveRecording =
        AudioRecorder(sampleRate, WavRecordingWriter(sampleRate, 2L, 2L, 1024L))
}
