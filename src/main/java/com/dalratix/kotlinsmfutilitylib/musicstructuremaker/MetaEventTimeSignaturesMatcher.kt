/*
 * Turns a time-signature meta event with exactly four data bytes into a TimeSignature message.
 * Only the first two bytes are used.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_TIME_SIGNATURE

internal class MetaEventTimeSignaturesMatcher : MetaEventMatcher {
    override fun match(event: MetaEvent): SMFMessage? {

        // time signature
        if (event.type != META_EVENT_KIND_TIME_SIGNATURE.toUByte()) {
            return null
        }

        if (event.data.size != 4) {
            return null
        }

        // The second byte is a power of two for the denominator. For example, bytes 6 and 3 give
        // 6/8, because 2^3 = 8.
        val original = TimeSignature(
            numerator = event.data[0].toLong(),
            denominator = Math.pow(
                2.0,
                event.data[1].toDouble()
            ).toLong()
        )

        return SMFMessage.from(
            event.tick,
            SMFAnalyzerEvent.MetaEventTimeSignature.from(original)
        )
    }
}
