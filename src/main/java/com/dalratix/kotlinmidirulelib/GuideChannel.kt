/*
 * A guide channel setting: unspecified, off, or a specific MIDIChannel.
 */
package com.dalratix.kotlinmidirulelib

sealed class GuideChannel {
    object Unspecified: GuideChannel()
    object Off: GuideChannel()

    data class Specified(
        val rawValue: MIDIChannel
    ): GuideChannel()
}
