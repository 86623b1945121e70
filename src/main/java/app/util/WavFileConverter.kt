/*
 * Converts a WAV file to an AAC file with fixed settings: 44100 Hz, two channels and 128000 bit/s.
 * convert skips the 44-byte header and streams the rest in 4096-byte chunks into an AacFileWriter.
 * It deletes the output when conversion fails and deletes the source file in either case.
 */
package app.util

import aac.AacFileWriter
import android.net.Uri
import app.crypto2.FileSystem
import app.di.InjectorHolder
import java.io.File
import java.util.Arrays
import io.reactivex.Completable

/**
 * A class to convert a wav file to other formats
 *
 * @param fileSystem a [FileSystem] interface
 */
class WavFileConverter(private val fileSystem: FileSystem = InjectorHolder.injector.getFileSystem()) {
    private val sampleRate = 44100L
    private val channelCount = 2L
    private val bitRate = 128000L
    private val headerSize = 44L

    fun convert(sourceUrl: Uri, destUrl: Uri): Completable {
        // Deferred, so the file work runs at subscription on the subscribing thread.
        return Completable.defer {
            val file = File(sourceUrl.path!!)
            val inputStream = file.inputStream()
            inputStream.skip(headerSize)

            val aacWriter = AacFileWriter(destUrl.path!!, sampleRate, channelCount, bitRate)
            try {
                aacWriter.start()
                var buf = ByteArray(4096)
                var isLastPacket = false
                while (!isLastPacket) {
                    val readSize = inputStream.read(buf)
                    if (readSize < 0) {
                        break
                    }
                    // A short read is taken as the last chunk. For 10,000 bytes of PCM the reads
                    // give 4096, 4096 and 1808, and the last chunk is trimmed to 1808 before
                    // writing.
                    if (readSize < buf.size) {
                        buf = Arrays.copyOf(buf, readSize)
                        isLastPacket = true
                    }
                    aacWriter.write(buf)
                }
                aacWriter.stop()
            } catch (error: Throwable) {
                fileSystem.deleteOutput(destUrl)
                throw error
            } finally {
                // The source WAV is deleted whether the conversion succeeds or fails.
                fileSystem.deleteInput(sourceUrl)
                inputStream.close()
            }
            return@defer Completable.complete()
        }
    }
}
