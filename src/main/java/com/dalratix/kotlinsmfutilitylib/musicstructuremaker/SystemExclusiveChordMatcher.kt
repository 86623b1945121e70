package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.UniqueChord

internal class SystemExclusiveChordMatcher : SystemExclusiveMatcher {
    /**
     * Events shorter than three bytes yield a shorter list from take, so they fail this check
     * before any indexing.
     */
    private val prefix = listOf<UByte>(0x43u,0x7Eu,0x02u)
    //0x02: ChordInfo
    override fun match(event: SystemExclusive): SMFMessage? {

        //check if event has prefix
        if (event.data.take(prefix.size) != prefix) {
            return null
        }

        //check if event has total data length
        if (event.data.size != 8) {
            // Exactly eight bytes: the three prefix bytes, three chord bytes at indices 3 to 5,
            // and two bytes never read.
            return null
        }

        //check if event has a valid chord value
        val chord = UniqueChord.fromMIDIValue(
            event.data[3],
            event.data[4],
            event.data[5]
        ) ?: return null


        return SMFMessage.from(
            tick = event.tick,
            type =SMFAnalyzerEvent.SystemExclusiveChord.from(chord)
        )

    }
}
