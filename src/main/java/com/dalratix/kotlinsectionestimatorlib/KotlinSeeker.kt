/*
 * Feeds a PCM reader to a native seeker created at construction, tracking the read position and
 * end state. After a read failure it stops reading, reports itself at the end, returns zero-filled
 * buffers and invokes the error callback once.
 */
package com.dalratix.kotlinsectionestimatorlib

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import java.io.Closeable
import java.io.IOException

/**
 * シーカー
 */
class KotlinSeeker(private val pcmReader: StereoPCMReaderProtocol, private var readErrorCallback: ()-> Unit): Closeable {

    var errorOccurred = false
        private set

    private var isEnd = false

    /**
     * Sized from twice outputFileLength, for example 1000 frames gives 2000.
     */
    val ref = createSeekerJNI(pcmReader.outputFileLength * 2)

    private var position = 0L

    // JNIコール: シーカー生成
    private external fun createSeekerJNI(frameCount: Long): Long

    // JNIコール: シーカー削除
    private external fun destroySeekerJNI(ref: Long)

    private fun fillZero(frameCount: Long): FloatArray {
        return StereoAudioBuffer(frameCount.toInt()).copyAsInterleavedFloatLR().toFloatArray()
    }

    override fun close() {
        destroySeekerJNI(ref)
    }

    fun isEnd(): Boolean {
        return if (errorOccurred) true else isEnd
    }

    fun onPosition(): Long {
        // After an error the position jumps to outputFileLength, which agrees with isEnd returning
        // true.
        return if (errorOccurred) pcmReader.outputFileLength else position
    }

    fun onRead(maxFrameCount: Long): Pair<Long, FloatArray> {
        if (errorOccurred) return Pair(0L, fillZero(maxFrameCount))
        return try {
            val buffer = pcmReader.read(maxFrameCount)
            position += buffer.frameCount
            if (buffer.frameCount <= 0L) isEnd = true
            Pair(buffer.frameCount.toLong(), buffer.copyAsInterleavedFloatLR().toFloatArray())
        } catch (_: Throwable) {
            errorOccurred = true
            readErrorCallback()
            // This failing call still reports maxFrameCount frames of silence, while later calls
            // report 0.
            Pair(maxFrameCount, fillZero(frameCount = maxFrameCount))
        }
    }

    @Throws(IOException::class)
    fun onSeek(position: Long) {
        pcmReader.seek(position)
        this.position = position
        // Clears isEnd but not errorOccurred; if pcmReader.seek throws, position and isEnd keep
        // their old values.
        isEnd = false
    }
}
