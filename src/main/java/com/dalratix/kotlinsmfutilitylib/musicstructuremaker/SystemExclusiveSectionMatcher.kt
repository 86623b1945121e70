package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.SectionType

class SystemExclusiveSectionMatcher: SystemExclusiveMatcher{
    /**
     * Differs from the chord prefix only in its third byte, so the two matchers never accept the
     * same event.
     */
    private val prefix = listOf<UByte>(0x43u,0x7Eu,0x00u)
    //0x00: SectionInfo
    override fun match(event: SystemExclusive): SMFMessage? {

        //check if event has prefix
        if (event.data.take(prefix.size) != prefix) {
            return null
        }

        //check if event has total data length
        if (event.data.size != 6) {
            // Exactly six bytes: the three prefix bytes, the section byte at index 3, and two
            // bytes never read.
            return null
        }

        //check if event has a valid section type
        val sectionType = SectionType.from(event.data[3]) ?: return null


        return SMFMessage.from(
            tick =  event.tick,
            type = SMFAnalyzerEvent.SystemExclusiveSection(sectionType)
        )
    }
}
