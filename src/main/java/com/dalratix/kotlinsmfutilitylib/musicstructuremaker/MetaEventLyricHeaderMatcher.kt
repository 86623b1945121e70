/*
 * Turns a cue-point meta event whose text starts with "$Lyrc" into a lyric header message, or
 * returns null. The bytes are read as US-ASCII and split on ":" into exactly four fields: the
 * channel list, the offset tick and a last field that goes unchanged to LyricHeader.from. For
 * example, "$Lyrc:1,2:480:X" gives channels 1 and 2 with an offset of 480.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_QUE_POINT

class MetaEventLyricHeaderMatcher : MetaEventMatcher {

    /**
     * The backslash escapes Kotlin string templating, so the prefix is the literal text "$Lyrc".
     */
    private val prefix = "\$Lyrc"

    override fun match(event: MetaEvent): SMFMessage? {

        // cue marker
        if (event.type != META_EVENT_KIND_QUE_POINT.toUByte()) {
            return null
        }

        val str = event.data.map { it.toByte() }
            .toByteArray()
            .toString(Charsets.US_ASCII)

        // Only the start is compared, so text such as "$Lyrcabc:…" also passes this check.
        if (str.take(prefix.length) != prefix) {
            return null
        }

        val components = str.split(":")
        if (components.size != 4) {
            return null
        }

        val offsetTick =
            components[2].toLongOrNull()
                ?: return null

        // A negative offset rejects the whole header; it does not fall back to zero.
        if (offsetTick < 0) {
            return null
        }

        // Empty, non-numeric and out-of-range entries are dropped instead of rejecting the header,
        // so "1,,x,2" yields channels 1 and 2.
        val lyricChannels =
            components[1].split(",")
                .filter { it != "" }
                .mapNotNull { it.toLongOrNull() }
                .mapNotNull { MIDIChannel.fromOneBasedValue(it) }

        val header =
            LyricHeader.from(lyricChannels, offsetTick, components[3])

        return SMFMessage.from(
            event.tick, SMFAnalyzerEvent.MetaEventLyricHeader.from(header)
        )
    }
}
