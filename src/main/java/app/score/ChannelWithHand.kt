package app.score

import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * Data class, so equality and copy() cover both channel and hand.
 */
internal data class ChannelWithHand(
    val channel: MIDIChannel,
    val hand: DemoContentPathProvider,
)
