package aac

/**
 * Makes a new recording for each start.
 */
interface RecordingFactory {
    fun create(): ActiveRecording
}
