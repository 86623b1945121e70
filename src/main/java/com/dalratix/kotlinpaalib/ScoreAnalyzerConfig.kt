/*
 * Holds every setting one score analysis run takes: drawing area, note size, quantize grid, lyric
 * and chord display, transposition, the staff channels and lyric language.
 */
package com.dalratix.kotlinpaalib

import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinsmfutilitylib.LyricLanguage

/**
 * Only lowerSideChannel is nullable; upperSideChannel must always be given, and transpose is a
 * signed Long.
 */
data class ScoreAnalyzerConfig (val drawWidth: Double,
                                val drawHeight: Double,
                                val displaySize: ScoreDisplaySize,
                                val quantize: ScoreAnalyzerQuantize,
                                val showLyric: Boolean,
                                val showChordName: Boolean,
                                val transpose: Long,
                                val upperSideChannel: MIDIChannel,
                                val lowerSideChannel: MIDIChannel?,
                                val useGrandStaffOfUpperSide: Boolean,
                                val language: LyricLanguage)
