/*
 * Passes one meta event to a fixed list of matchers and keeps the first result.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

class MetaEventParser {
    private val matchers = listOf<MetaEventMatcher>(
        MetaEventLyricsMatcher(),
        MetaEventLyricHeaderMatcher(),
        MetaEventVocalPartMatcher(),
        MetaEventTempoMatcher(),
        MetaEventTimeSignaturesMatcher(),
        MetaEventKeyMatcher(),
        MetaEventChordMatcher(),
        MetaEventChordSoftGExtensionMatcher(),
        MetaEventOffsetMeasureMatcher(),
    )

    /**
     * Every matcher runs, because mapNotNull is not short-circuited. List order decides the winner
     * when several match: both cue-point matchers can accept the same event, and then the lyric
     * header wins over the vocal part.
     */
    fun parse(event: MetaEvent): SMFMessage? =
        matchers.mapNotNull { it.match(event) }
            .firstOrNull()
}
