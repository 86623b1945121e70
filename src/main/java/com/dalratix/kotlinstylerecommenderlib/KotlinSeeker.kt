/*
 * Adapts a stereo PCM reader to a native seeker: the constructor creates the native handle, native
 * code pulls audio through onRead and repositions through onSeek, and close releases the handle. A
 * read failure is latched in errorOccurred and reported once through the callback. After that,
 * reads return silence of the requested size, so the native side keeps getting full buffers.
 */
package com.dalratix.kotlinstylerecommenderlib

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import java.io.Closeable
import java.io.IOException

internal class KotlinSeeker(
    private val pcmReader: StereoPCMReaderProtocol,
    private val readErrorCallback: () -> Unit
) : Closeable {
    /**
     * The native seeker is sized with twice the reader's outputFileLength.
     */
    var ref: Long = createSeekerJNI(pcmReader.outputFileLength * 2)
        private set

    private external fun destroySeekerJNI(ref: Long)
    private external fun createSeekerJNI(frameCount: Long): Long

    private var position: Long = 0
    private var endReached: Boolean = false

    internal var errorOccurred: Boolean = false
        private set

    val isEnd: Boolean get() = errorOccurred || endReached

    override fun close() {
        destroySeekerJNI(ref)
        // Zeroing marks the handle as released; the recommender passes this ref to native
        // analysis.
        ref = 0;
    }

    private fun fillZero(frameCount: Long): FloatArray {
        return StereoAudioBuffer(frameCount.toInt())
            .copyAsInterleavedFloatLR().toFloatArray()
    }

    // Called from native code; after a read error, silence is returned instead.
    private fun onRead(maxFrameCount: Long): Pair<Long, FloatArray> {
        return if (errorOccurred) {
            maxFrameCount to fillZero(maxFrameCount)
        } else {
            try {
                val buffer = pcmReader.read(maxFrameCount)
                val bufferFrameCount = buffer.frameCount
                position += bufferFrameCount
                // A read of zero or fewer frames marks the end, and position still advances by the
                // count returned.
                if (bufferFrameCount <= 0) {
                    endReached = true
                }
                buffer.frameCount.toLong() to
                        buffer.copyAsInterleavedFloatLR().toFloatArray()
            } catch (e: Throwable) {
                // Because errorOccurred is checked first, later reads skip the reader and the
                // callback fires only for the first failure.
                errorOccurred = true
                readErrorCallback()
                maxFrameCount to fillZero(maxFrameCount)
            }
        }
    }

    // Called from native code.
    @Throws(IOException::class)
    private fun onSeek(position: Long) {
        pcmReader.seek(position)
        this.position = position
        // Seeking clears only the end flag, so reads resume; a latched read error stays set.
        endReached = false
    }
}
