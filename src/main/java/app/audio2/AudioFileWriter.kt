/*
 * Encodes stereo PCM buffers into a WAV or AAC file. It writes first to a temporary file in the
 * app cache directory and then moves that file over the destination. The constructor picks and
 * starts the encoder, and writeBuffer streams interleaved left/right bytes into it. finish must be
 * called last: it closes the encoder, then replaces any existing destination with the temporary
 * file. A failed write removes the temporary file, and finish always attempts to remove it whether
 * or not the move succeeds.
 */
package app.audio2

import aac.AacFileWriter
import aac.AudioChunkWriter
import aac.AudioEncoderEngine
import aac.WavFileSink
import aac.interleavedShortLRByteBuffer
import android.content.Context
import android.net.Uri
import app.filter.AudioFormat
import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.sp_front.core.error.CoreError
import java.io.File
import java.nio.file.Files

class AudioFileWriter(
    private val trimFileUri: Uri,
    fileFormat: AudioFormat,
    context: Context,
) : AudioSink {

    /**
     * Built from the destination's last path segment, so the temporary file's name follows the
     * destination's name while it sits in the cache directory.
     */
    private val temporaryFileUri =
        Uri.parse(
            "file://" + context.cacheDir.absolutePath
                    + File.separator
                    + "Temporary_" +
                    (trimFileUri.lastPathSegment)
        )

    private val sampleRate = 44100L
    private val channelCount = 2L
    private val bytesPerSample = 2L
    private val bitRate = 128000L

    /**
     * Must stay declared above the init block: Kotlin runs initializers in declaration order, so
     * an initializer placed after init would reset the encoder to null.
     */
    private var encoder: AudioChunkWriter? = null

    init {
        try {
            // WAV gets 16 bits per sample (bytesPerSample * 8) and AAC gets the 128000 bit rate,
            // both at 44100 Hz stereo.
            val engine: AudioEncoderEngine = when (fileFormat) {
                AudioFormat.WAV -> WavFileSink(
                    temporaryFileUri.path!!, sampleRate, channelCount, bytesPerSample * 8
                )

                AudioFormat.AAC -> AacFileWriter(
                    temporaryFileUri.path!!, sampleRate, channelCount, bitRate
                )
            }
            encoder = AudioChunkWriter(engine)
            if (isEncoderOpen) {
                encoder?.start()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any construction failure is printed and then reported as CoreError.Unexpected.
            throw CoreError.Unexpected
        }
        if (!isEncoderOpen) {
            throw CoreError.Unexpected
        }
    }

    /**
     * A getter without a backing field, so init can read it even though it is declared later.
     */
    private val isEncoderOpen: Boolean
        get() = encoder != null

    override fun writeBuffer(buffer: StereoAudioBuffer) {
        if (!isEncoderOpen) {
            throw CoreError.Unexpected
        }

        try {
            encoder!!.writeAll(buffer.interleavedShortLRByteBuffer.array())
        } catch (error: Throwable) {
            // A failed write removes the partial temporary file before rethrowing the original
            // error.
            deleteTemporaryFile()
            throw error
        }
    }

    override fun finish() {
        if (isEncoderOpen) {
            encoder?.close()
        }

        try {
            val trimFile = File(
                trimFileUri.path ?: throw AssertionError("trimFileURL.path is null")
            )
            val temporaryFile = File(
                temporaryFileUri.path ?: throw AssertionError("temporaryFileURL.path is null")
            )

            // Files.move without REPLACE_EXISTING fails when the target exists, so an existing
            // destination is deleted first.
            if (trimFile.exists()) {
                trimFile.delete()
            }

            Files.move(temporaryFile.toPath(), trimFile.toPath())
        } finally {
            // After a successful move the temporary path no longer exists and this does nothing;
            // after a failure it removes the leftover file.
            deleteTemporaryFile()
        }
    }

    /**
     * Exceptions while deleting are printed and swallowed, so cleanup does not replace the error
     * being propagated.
     */
    private fun deleteTemporaryFile() {
        if (temporaryFileUri.path?.let { File(it).exists() } == true) {
            try {
                File(temporaryFileUri.path!!).delete()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
