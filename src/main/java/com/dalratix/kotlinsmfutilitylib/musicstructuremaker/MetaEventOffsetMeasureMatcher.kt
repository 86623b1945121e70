/*
 * Recognises one sequencer-specific meta event that carries an offset measure. It needs exactly
 * six data bytes that start with a fixed five-byte prefix.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_SPECIFIC

class MetaEventOffsetMeasureMatcher : MetaEventMatcher {

    /**
     * The five-byte prefix is matched byte for byte; only the sixth byte is read as the value.
     */
    private val prefix = listOf<UByte>(0x43U, 0x73U, 0x0AU, 0x00U, 0x07U)

    override fun match(event: MetaEvent): SMFMessage? {
        // sequencer-specific
        if (event.type != META_EVENT_KIND_SPECIFIC.toUByte()) {
            return null
        }

        if (event.data.size != 6) {
            return null
        }

        if (event.data.subList(0, prefix.size) != prefix) {
            return null
        }

        // Going through toByte makes the value signed, so 0xFF becomes -1 and 0x02 stays 2.
        return SMFMessage.from(
            event.tick,
            SMFAnalyzerEvent.MetaEventOffsetMeasure(event.data[5].toByte().toLong())
        )
    }
}
