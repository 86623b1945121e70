package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

class MetaEventVocalPartMatcher : MetaEventMatcher {

    override fun match(event: MetaEvent): SMFMessage? {

        // cue marker
        if (event.type != 0x07.toUByte()) {
            return null
        }

        // Only cue markers that VocalPartType.from accepts become a vocal part event.
        val vocalPartType = VocalPartType.from(event.data)
            ?: return null

        return SMFMessage.from(
            event.tick,
            SMFAnalyzerEvent.MetaEventVocalPart(vocalPartType)
        )
    }
}
