/*
 * Converts a stereo float buffer into interleaved 16-bit little-endian PCM bytes in the order L0,
 * R0, L1, R1, and exposes the result as an extension property on StereoAudioBuffer.
 */
package aac

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.kotlinutilitylib.floatToInt16
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal abstract class AudioBufferEncoder {
    companion object {
        fun toInterleavedPcm16(buffer: StereoAudioBuffer): ByteBuffer {
            val outputByteBuffer =
                ByteBuffer
                    .allocate(buffer.frameCount * 2 * (16 /8))


            buffer.copyAsInterleavedFloatLR()
                .map { floatToInt16(it) }
                .map {
                    ByteBuffer
                        .allocate(2)
                        .apply {
                            order(ByteOrder.LITTLE_ENDIAN)
                            putShort(it)
                        }
                }
                .map {
                    // Copying byte 0 and then byte 1 keeps little-endian order. The buffer's
                    // position is left at the end, and WavRecordingWriter reads the bytes through
                    // array(), which ignores position.
                    outputByteBuffer.put(it.get(0))
                    outputByteBuffer.put(it.get(1))
                }

            return outputByteBuffer
        }

    }
}

/** The buffer as interleaved 16-bit little-endian PCM, L0, R0, L1, R1, ... */
val StereoAudioBuffer.interleavedShortLRByteBuffer: ByteBuffer
    get() = AudioBufferEncoder.toInterleavedPcm16(this)
