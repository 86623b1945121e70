/*
 * Chooses the right-hand and left-hand MIDI input channels from an SMF analysis. For each hand, an
 * explicit score channel wins. An Unspecified score channel falls back to the guide channel, while
 * Auto ignores the guide. An unresolved hand defaults to Ch01 on the right and Ch02 on the left,
 * and if both hands come out Off the right hand is forced to Ch01.
 */
package app.midi2

import app.song.MidiInputChannel
import com.dalratix.kotlinmidirulelib.GuideChannel
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import com.dalratix.kotlinsmfutilitylib.SMFScoreChannel

fun SMFAnalysisResult.resolveChannels(): Pair<MidiInputChannel, MidiInputChannel> {
    val rightHandGuide = rightHandGuideChannel
    val leftHandGuide = leftHandGuideChannel
    val rightHandScore = rightScoreChannel
    val leftHandScore = leftScoreChannel

    val rightHand =
        SMFAnalysisResult.resolveScoreChannel(rightHandScore, rightHandGuide) ?: MidiInputChannel.FACTORY.from(MIDIChannel.Ch01)
    val leftHand =
        SMFAnalysisResult.resolveScoreChannel(leftHandScore, leftHandGuide) ?: MidiInputChannel.FACTORY.from(MIDIChannel.Ch02)
    // Example: both score channels Off gives (Off, Off), which is replaced by (Ch01, Off), so at
    // least one hand keeps a channel.
    if (rightHand == MidiInputChannel.Off && leftHand == MidiInputChannel.Off) {
        return MidiInputChannel.FACTORY.from(MIDIChannel.Ch01) to MidiInputChannel.Off
    }
    return rightHand to leftHand
}

/**
 * Returns null for Auto, and for Unspecified with an Unspecified guide, so the caller applies its
 * per-hand default instead.
 */
private fun SMFAnalysisResult.Companion.resolveScoreChannel(
    scoreChannel: SMFScoreChannel,
    guideChannel: GuideChannel
) = when (scoreChannel) {
    is SMFScoreChannel.Specified -> MidiInputChannel.FACTORY.from(scoreChannel.rawValue)
    is SMFScoreChannel.Off -> MidiInputChannel.Off
    is SMFScoreChannel.Auto -> null
    is SMFScoreChannel.Unspecified -> when (guideChannel) {
        is GuideChannel.Specified -> MidiInputChannel.FACTORY.from(guideChannel.rawValue)
        is GuideChannel.Off -> MidiInputChannel.Off
        is GuideChannel.Unspecified -> null
    }
}

/**
 * The same resolution for callers that hand the analysis result in as an argument.
 */
object ChannelResolver {
    /**
     * Delegates to the extension function, so both entry points give identical results.
     */
    fun resolveChannels(result: SMFAnalysisResult): Pair<MidiInputChannel, MidiInputChannel> = result.resolveChannels()
}
