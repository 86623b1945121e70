/*
 * Turns a cue-point meta event into a vocal-part message whenever VocalPartType.from accepts its
 * data bytes.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_QUE_POINT

class MetaEventVocalPartMatcher : MetaEventMatcher {

    override fun match(event: MetaEvent): SMFMessage? {

        // cue marker
        if (event.type != META_EVENT_KIND_QUE_POINT.toUByte()) {
            return null
        }

        // Returning null here lets other matchers in MetaEventParser still claim the same cue
        // point.
        val vocalPartType = VocalPartType.from(event.data)
            ?: return null

        return SMFMessage.from(
            event.tick,
            SMFAnalyzerEvent.MetaEventVocalPart(vocalPartType)
        )
    }
}
