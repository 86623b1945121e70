/*
 * Builds a 300 ms mono 16-bit WAV in a temp file, has AudioEditManager trim it to the 100 to 200
 * ms range, and checks three results: the delegate's flag, the reset of isExecuting, and that the
 * rewritten data chunk holds exactly the original bytes of that range. The main looper is idled
 * after the call, so a result posted to the main thread reaches the delegate before the checks.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform

import android.os.Looper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The audio edit screen's trim: the song's WAV keeps only the samples of the range chosen. */
@RunWith(RobolectricTestRunner::class)
class AudioEditManagerTrimTest {
    @Test
    fun trimmingKeepsOnlyTheSamplesOfTheRange() {
        // Mono 16-bit at 44100 Hz (the only rate WaveHeaderManager reads): 88.2 bytes a millisecond, so 300 ms of audio.
        val pcm = ByteArray(26460) { (it / 7).toByte() }
        // A 44-byte PCM header: the RIFF size is 36 plus the data length, followed by a 16-byte
        // fmt chunk with format 1, one channel, 44100 Hz, a byte rate of 88200, a block align of 2
        // and 16 bits.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(44100).putInt(88200).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm.size)
        val file = File.createTempFile("trim", ".wav")
        file.writeBytes(header.array() + pcm)
        val manager = AudioEditManager()
        manager.setFilePath(file.path)
        var result: Boolean? = null
        manager.delegate = object : AudioEditManager.Delegate() {
            override fun onFlagChanged(flag: Boolean) { result = flag }
        }
        // This is set before the trim, so the later check that it is false shows the trim cleared
        // it.
        manager.isExecuting = true

        // The range is in milliseconds: 100 × 88.2 = 8820 and 200 × 88.2 = 17640 bytes, so 8820
        // bytes should remain.
        manager.executeTrimming(listOf(100f, 200f))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, result)
        assertFalse(manager.isExecuting)
        val trimmed = WaveHeaderManager.fromFile(file)
        assertEquals(8820, trimmed.dataSize)
        // The samples start 8 bytes past the data chunk's offset, after its "data" id and its size
        // field.
        assertArrayEquals(pcm.copyOfRange(8820, 17640), file.readBytes().copyOfRange(trimmed.dataChunkOffset + 8, trimmed.dataChunkOffset + 8 + 8820))
    }
}
