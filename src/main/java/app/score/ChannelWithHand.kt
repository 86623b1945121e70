package app.score

import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * Pairs a MIDI channel with the Hand it is analysed as.
 */
data class ChannelWithHand(
    val channel: MIDIChannel,
    val hand: Hand,
)
