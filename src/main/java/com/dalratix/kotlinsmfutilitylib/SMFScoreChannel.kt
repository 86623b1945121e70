/*
 * Picks how a score channel is set: unset, not a normal note channel, chosen automatically, or a
 * given MIDIChannel.
 */
package com.dalratix.kotlinsmfutilitylib

import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * チャンネルを指定するための定義です。
 */
sealed class SMFScoreChannel {
    /** チャンネルが指定されていない状態です */
    object Unspecified: SMFScoreChannel()
    /** このチャンネルはノーマルノートチャンネルではありません */
    object Off: SMFScoreChannel()
    /** 自動でチャンネルが選択されます。 */
    object Auto: SMFScoreChannel()
    data class Specified(val rawValue: MIDIChannel): SMFScoreChannel()
}
