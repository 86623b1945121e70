/*
 * Records stereo buffers into a WAV file. open builds a WavFileSink wrapped in an AudioChunkWriter
 * and starts it, write encodes each buffer to interleaved 16-bit PCM and passes the bytes on, and
 * close closes the session.
 */
package aac

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.sp_front.core.error.CoreError
import app.filter.AudioFormat
import java.io.FileNotFoundException
import kotlin.math.roundToInt

internal class WavRecordingWriter(
    private val sampleRate: Float,
    private val channels: Long,
    private val bytesPerSample: Long,
    private val bufferSize: Long
): RecordingWriter {

    private var session: AudioChunkWriter? = null
    override fun write(buffer: StereoAudioBuffer) {
        if (isOpen()) {
            try {
                session!!.writeAll(AudioBufferEncoder.toInterleavedPcm16(buffer).array())
            } catch (e: FileNotFoundException) {
                // File-not-found errors pass through unchanged; any other failure is printed and
                // reported as FailedToWriteAudioFile.
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
                throw CoreError.FailedToWriteAudioFile
            }
        }
        else {
            throw CoreError.FailedToWriteAudioFile
        }
    }


    override fun open(url: String, format: AudioFormat) {
        try {
            // The sample rate is rounded, so 44100.4 becomes 44100, and bytesPerSample of 2
            // becomes 16 bits.
            session = WavFileSink(
                url,
                sampleRate.roundToInt().toLong(),
                channels,
                bytesPerSample * 8
            )
                .let { recorder -> AudioChunkWriter(recorder) }

            if(isOpen())
            {
                session!!.start()
            }
        } catch (e: Throwable) {
            e.printStackTrace()

            // Any failure while building or starting the sink is reported as this one error.
            throw CoreError.FailedToOpenRecordingAudioFile
        }

        if (!isOpen()) {
            throw CoreError.FailedToOpenRecordingAudioFile
        }
    }

    private fun isOpen(): Boolean = session != null

    override fun close() {
        session?.close()
    }
}
