/*
 * Wraps the raw bytes of a non-empty lyrics meta event in a lyrics message at the event's tick.
 * The bytes are not decoded here; MusicStructureMakerImpl decodes them later with the encoding
 * that applies at that point.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_LYRICS

class MetaEventLyricsMatcher : MetaEventMatcher {

    override fun match(event: MetaEvent): SMFMessage? {

        // lyric
        if (event.type != META_EVENT_KIND_LYRICS.toUByte()) {
            return null
        }

        // An empty lyric yields null, so it never reaches the karaoke builder.
        if (event.data.isEmpty()) {
            return null
        }

        return SMFMessage.from(
            event.tick, SMFAnalyzerEvent.MetaEventLyrics(
                event.data.map { it.toByte() }.toByteArray().toList()
            )
        )
    }
}
