/*
 * Adapts a StereoPCMReaderProtocol into a seeker whose native handle is created at construction
 * and freed by close. onSeek, onRead, onPosition and isEnd share the position and end state. After
 * the first read failure, errorOccurred stays true: reads return silence, the position reports the
 * full length and isEnd returns true. That state holds until the object is discarded, because
 * onSeek does not clear it.
 */
package com.dalratix.kotlinaudiofinetunelib

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import java.io.Closeable
import java.io.IOException

class KotlinSeeker(
    private val pcmReader: StereoPCMReaderProtocol,
    private var readErrorCallback: () -> Unit
): Closeable {
    val ref: Long
    private external fun createSeekerJNI(frameCount: Long): Long
    private external fun destroySeekerJNI(ref: Long)

    private var position: Long = 0
    private var endReached: Boolean = false

    var errorOccurred: Boolean = false
        private set

    init {
        // Passes twice the frame length, so 1000 frames give 2000, matching two interleaved
        // channels.
        ref = createSeekerJNI(pcmReader.outputFileLength * 2)
    }

    fun onPosition(): Long {
        if (errorOccurred) {
            // Reporting the full length makes the stream look finished after an error.
            return pcmReader.outputFileLength
        }
        return position
    }

    @Throws(IOException::class)
    fun onSeek(position: Long) {
        this.pcmReader.seek(position)
        this.position = position
        this.endReached = false
    }

    fun onRead(maxFrameCount: Long): Pair<Long, FloatArray> {
        if (errorOccurred) {
            return Pair(0L, fillZero(maxFrameCount))
        }
        try {
            val buffer = pcmReader.read(maxFrameCount)
            val size = buffer.frameCount
            this.position += size

            // A read of zero or fewer frames marks the end, and position has already been advanced
            // by that size.
            if (size <= 0) {
                this.endReached = true
            }

            // The array interleaves L and R, so it holds twice as many floats as frames.
            return Pair(buffer.frameCount.toLong(), buffer.copyAsInterleavedFloatLR().toFloatArray())

        } catch (t: Throwable) {
            errorOccurred = true
            readErrorCallback()
            // The failing read reports a full maxFrameCount of silence, for example 512 frames,
            // while later reads report 0 frames.
            return Pair(maxFrameCount, fillZero(maxFrameCount))
        }
    }

    fun isEnd(): Boolean {
        if (errorOccurred) {
            return true
        }
        return endReached
    }

    override fun close() {
        destroySeekerJNI(ref)
    }

    private fun fillZero(frameCount: Long) = StereoAudioBuffer(frameCount.toInt())
        .copyAsInterleavedFloatLR().toFloatArray()
}
