/*
 * Writes a PCM WAV file in two passes. start replaces any file at the path and reserves 44 zero
 * bytes, write appends raw sample bytes, and stop closes the stream, reopens the file for random
 * access and overwrites the reserved bytes with a header sized from the final file length.
 * closeAndDiscard deletes the partial file instead. start must come first, because the other calls
 * use the stream it opens.
 */
package aac

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

internal class WavFileSink(
    private val url: String,
    private val sampleRate: Long,
    private val channelCount: Long,
    private val bitsPerSample: Long
) : AudioEncoderEngine {

    /**
     * This is lateinit, so calling write, stop or closeAndDiscard before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fos: FileOutputStream
    private var file: File? = null

    override fun write(bytes: ByteArray) {
        fos.write(bytes)
    }



    @Throws(IOException::class)
    fun closeAndDiscard() {
        fos.flush()
        fos.close()

        try
        {
            // A failed delete is printed and not rethrown, so only flush or close errors reach the
            // caller.
            file?.let {
                if (it.exists())
                {
                    it.delete()
                }
            }
        }
        catch(e : Throwable)
        {
            e.printStackTrace()
        }
    }

    override fun start() {

        // Any existing file at url is deleted, so the new recording does not append to old
        // contents.
        file = File(url)
        if(file!!.exists())
        {
            file!!.delete()
        }

        file!!.createNewFile()

        fos = FileOutputStream(file)

        // This reserves space for the header, which stop writes once the data length is known.
        write(ByteArray(44))
    }

    override fun stop() {
        fos.flush()
        fos.close()

        try {
            val flacFile = File(url)

            // For example, a file of 1,000,044 bytes gives a RIFF size of 1,000,036 and a data
            // size of 1,000,000.
            val totalAudioLen = flacFile.length() - 8
            val totalDataLen = flacFile.length() - 44

            val randomAccessFile = RandomAccessFile(flacFile,"rw")
            randomAccessFile.seek(0)
            randomAccessFile.write(buildWavHeader(totalAudioLen, totalDataLen))
            randomAccessFile.close()
        }
        catch (e: Throwable) {
            e.printStackTrace()
            // Unlike in closeAndDiscard, a failure here is rethrown after it is printed.
            throw e
        }
    }

    private fun buildWavHeader(totalAudioLen: Long, totalDataLen: Long): ByteArray {
        val longSampleRate = sampleRate
        val channels = channelCount
        // With 2 channels at 16 bits, blockAlign is 4 bytes, and at 44100 Hz byteRate is 176400.
        val blockAlign = channels * bitsPerSample / 8
        val byteRate = sampleRate * blockAlign

        // Multi-byte fields are little-endian, lowest byte first, and each byte is taken from the
        // Long value with a 0xff mask.
        return ByteArray(44).apply {
            this[0] = 'R'.toByte() // RIFF
            this[1] = 'I'.toByte()
            this[2] = 'F'.toByte()
            this[3] = 'F'.toByte()
            this[4] = (totalAudioLen and 0xff).toByte() // RIFF chunk size: file size - 8.
            this[5] = (totalAudioLen shr 8 and 0xff).toByte()
            this[6] = (totalAudioLen shr 16 and 0xff).toByte()
            this[7] = (totalAudioLen shr 24 and 0xff).toByte()
            this[8] = 'W'.toByte() // WAVE
            this[9] = 'A'.toByte()
            this[10] = 'V'.toByte()
            this[11] = 'E'.toByte()
            this[12] = 'f'.toByte() // 'fmt '
            this[13] = 'm'.toByte()
            this[14] = 't'.toByte()
            this[15] = ' '.toByte()
            this[16] = 16 // subchunk1Size: 4 bytes, 16 for PCM. this is the size of the rest of the subchunk which follows this number.
            this[17] = 0
            this[18] = 0
            this[19] = 0
            this[20] = 1 // AudioFormat: 2 bytes, PCM (integer) format=1
            this[21] = 0
            this[22] = (channels and 0xff).toByte() // NumChannels: Mono = 1, Stereo = 2
            this[23] = (channels shr 8 and 0xff).toByte()
            this[24] = (longSampleRate and 0xff).toByte() // sampleRate: as declared
            this[25] = (longSampleRate shr 8 and 0xff).toByte()
            this[26] = (longSampleRate shr 16 and 0xff).toByte()
            this[27] = (longSampleRate shr 24 and 0xff).toByte()
            this[28] = (byteRate and 0xff).toByte() // byteRate
            this[29] = (byteRate shr 8 and 0xff).toByte()
            this[30] = (byteRate shr 16 and 0xff).toByte()
            this[31] = (byteRate shr 24 and 0xff).toByte()
            this[32] = (blockAlign and 0xff).toByte() // block align: 2 bytes, NumChannels * BitsPerSample/8
            this[33] = (blockAlign shr 8 and 0xff).toByte()
            this[34] = (bitsPerSample and 0xff).toByte() // BitsPerSample: source audio sample resolution.
            this[35] = (bitsPerSample shr 8 and 0xff).toByte()
            this[36] = 'd'.toByte() // 'data'
            this[37] = 'a'.toByte()
            this[38] = 't'.toByte()
            this[39] = 'a'.toByte()
            this[40] = (totalDataLen and 0xff).toByte() // Subchunk2Size: 4 bytes, NumSamples * NumChannels * BitsPerSample/8
            this[41] = (totalDataLen shr 8 and 0xff).toByte()
            this[42] = (totalDataLen shr 16 and 0xff).toByte()
            this[43] = (totalDataLen shr 24 and 0xff).toByte()
        }
    }

    companion object
}
