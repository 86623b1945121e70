/*
 * Turns a set-tempo meta event with exactly three data bytes into a Tempo message. The bytes are
 * read as a big-endian microseconds-per-quarter-note value.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.Tempo
import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_TEMPO

internal class MetaEventTempoMatcher : MetaEventMatcher {

    override fun match(event: MetaEvent): SMFMessage? {

        // set tempo
        if (event.type != META_EVENT_KIND_TEMPO.toUByte()) {
            return null
        }

        if (event.data.size != 3) {
            return null
        }

        // Each unsigned byte is widened to 0–255 before shifting. For example, 0x07 0xA1 0x20
        // gives 458752 + 41216 + 32 = 500000 µs, which is 120 BPM.
        val rawTempo: Long = event.data[0].toLong().shl(16)
            .or(
                event.data[1].toLong().shl(8)
            )
            .or(event.data[2].toLong())

        val tempo = Tempo.fromQuarterNoteDurationMicroSec(rawTempo)

        return SMFMessage.from(
            event.tick,
            SMFAnalyzerEvent.MetaEventTempo.from(tempo)
        )
    }
}
