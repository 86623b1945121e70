/*
 * Writes small WAV files through wav() and reads them back with WaveFileUtility.readSamples and
 * WaveHeaderManager.fromFile. One test checks that 16-bit little-endian samples decode as signed
 * values. The other checks that a chunk following an odd-sized data chunk does not disturb the
 * header walk. Each file is a temp file deleted on exit.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Reading the audio edit screen's WAV files: the header walk and the 16-bit samples. */
class WaveFileReadTest {
    /**
     * Writes a 44-byte PCM header at 44100 Hz, then the data, a pad byte when the data length is
     * odd, and any extra chunks in tail; the RIFF size counts all of these, but the data chunk
     * size leaves out the pad.
     */
    private fun wav(channels: Int, bits: Int, data: ByteArray, tail: ByteArray = ByteArray(0)): File {
        val blockAlign = channels * bits / 8
        // RIFF chunks are word-aligned, so 3 data bytes give a pad of 1, and the next chunk starts
        // at 44 + 4 = 48.
        val pad = data.size % 2
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size + pad + tail.size).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort()).putInt(44100)
            .putInt(44100 * blockAlign).putShort(blockAlign.toShort()).putShort(bits.toShort())
            .put("data".toByteArray()).putInt(data.size)
        val file = File.createTempFile("read", ".wav")
        file.deleteOnExit()
        file.writeBytes(header.array() + data + ByteArray(pad) + tail)
        return file
    }

    @Test
    fun sixteenBitSamplesWithAHighLowByteReadAsTheirValue() {
        // Little-endian 255, -1 and 384: each low byte has its top bit set.
        val file = wav(1, 16, byteArrayOf(0xFF.toByte(), 0x00, 0xFF.toByte(), 0xFF.toByte(), 0x80.toByte(), 0x01))

        // Offset 0 and length 6 cover the three 2-byte samples.
        val samples = WaveFileUtility.readSamples(file, 0, 6, Short::class.java, false) as ShortArray

        // For example, bytes 0x80, 0x01 give 0x0180 = 384; a reader that sign-extended the low
        // byte would get -128, and bytes 0xFF, 0x00 would give -1 instead of 255.
        assertArrayEquals(shortArrayOf(255, -1, 384), samples)
    }

    @Test
    fun aChunkAfterAnOddSizedDataChunkIsFoundPastThePadByte() {
        // 8-bit mono, 3 data bytes, one pad byte, then a LIST chunk as recorders write it.
        val list = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            .put("LIST".toByteArray()).putInt(4).put("INFO".toByteArray()).array()
        val file = wav(1, 8, byteArrayOf(1, 2, 3), list)

        val header = WaveHeaderManager.fromFile(file)

        assertNotNull(header)
        assertEquals(3, header.dataSize)
        // 44 is the header length, so the data follows the header directly, and the LIST chunk at
        // 48 must not affect the data size or offset.
        assertEquals(44, header.dataOffset)
    }
}
