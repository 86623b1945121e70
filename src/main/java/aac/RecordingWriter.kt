package aac

import app.filter.AudioFormat
import com.dalratix.kotlinutilitylib.StereoAudioBuffer

/**
 * Writes the recorded buffers into the file opened for them.
 */
interface RecordingWriter {
    fun write(buffer: StereoAudioBuffer)

    fun open(url: String, format: AudioFormat)

    fun close()
}
