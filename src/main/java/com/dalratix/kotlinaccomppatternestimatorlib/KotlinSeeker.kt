/*
 * Lets native code pull stereo audio from a StereoPCMReaderProtocol. The native side calls
 * onPosition, onRead and onSeek, and each read comes back as an encoded BridgeSeekerReadData
 * holding interleaved left/right floats and a frame count. After the first read exception,
 * errorOccurred stays set and the error callback runs once. From then on the seeker reports end of
 * stream and hands out zeroed buffers. close releases the native handle created from the reader's
 * output length.
 */
package com.dalratix.kotlinaccomppatternestimatorlib

import pbandk.encodeToByteArray
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeSeekerReadData
import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import java.io.Closeable

public class KotlinSeeker(
    private val pcmReader: StereoPCMReaderProtocol,
    private val readErrorCallback: () -> Unit,
) : Closeable {

    private external fun createSeekerJNI(frameCount: Long): Long
    private external fun destroySeekerJNI(ref: Long)

    public val ref: Long = createSeekerJNI(pcmReader.outputFileLength)

    public var errorOccurred: Boolean = false
        private set

    private var position: Long = 0
    private var isEnd: Boolean = false

    private fun fillZero(frameCount: Long): List<Float> = StereoAudioBuffer(frameCount.toInt()).copyAsInterleavedFloatLR()

    // Called from native code.
    private fun onPosition(): Long{
        // After an error, the position is reported as the full length, which matches isEnd
        // returning true.
        if (errorOccurred) return pcmReader.outputFileLength
        return position
    }

    // Called from native code; after a read error, silence is returned instead.
    private fun onRead(maxFrameCount: Long): ByteArray{
        // After an error, zeroed samples are returned with a frame count of 0.
        if (errorOccurred) return (
            BridgeSeekerReadData(fillZero(maxFrameCount), 0)
        ).encodeToByteArray()
        try {
            val audioBuffer = pcmReader.read(maxFrameCount)
            val frameCount = audioBuffer.frameCount
            position += frameCount
            // A read that yields zero or fewer frames marks the end; onSeek clears that flag.
            if(frameCount <= 0) isEnd = true
            return (
                BridgeSeekerReadData(audioBuffer.copyAsInterleavedFloatLR(), frameCount.toLong())
            ).encodeToByteArray()
        } catch (e: Exception){
            // The failing read returns zeros while claiming maxFrameCount frames, and position is
            // not advanced for it.
            errorOccurred = true
            readErrorCallback.invoke()
            return (
                BridgeSeekerReadData(fillZero(maxFrameCount), maxFrameCount)
            ).encodeToByteArray()
        }
    }

    // Called from native code.
    private fun onSeek(position: Long){
        pcmReader.seek(position)
        this.position = position
        isEnd = false
    }

    public override fun close() {
        destroySeekerJNI(ref)
    }

    public fun isEnd(): Boolean{
        if(errorOccurred) return true
        return isEnd
    }
}
