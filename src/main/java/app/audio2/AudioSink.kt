/*
 * A consumer of stereo audio buffers, written one at a time, with a finish call.
 */
package app.audio2

import com.dalratix.kotlinutilitylib.StereoAudioBuffer

interface AudioSink {
    fun writeBuffer(buffer: StereoAudioBuffer)

    fun finish()
}
