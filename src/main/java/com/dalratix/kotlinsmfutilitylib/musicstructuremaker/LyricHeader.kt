/*
 * Immutable lyric settings: melody channels, a non-negative start offset in ticks, and a language
 * code.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmidirulelib.MIDIChannel

data class LyricHeader private constructor(
        val melodyParts: List<MIDIChannel>,
        val offsetTick: Long,
        val language: String
) {
    companion object {
        fun from(melodyParts: List<MIDIChannel>, offsetTick: Long, language: String): LyricHeader {
            // toList copies the caller's list, so later changes to that list do not reach the
            // header.
            return LyricHeader(melodyParts.toList(), offsetTick, language)
        }
    }

    init {
        // Zero is accepted; only a negative offset fails at construction.
        if(offsetTick < 0) throw AssertionError("offsetTick は正の値である必要があります")
    }
}
