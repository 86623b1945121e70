/*
 * Accepts incoming stereo audio buffers one call at a time; input may throw IOException.
 */
package com.dalratix.kotlinyamahawifiaudiolib

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import java.io.IOException

interface NetworkAudioReceivable {
    @Throws(IOException::class)
    fun input(audio: StereoAudioBuffer)
}
