package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific

/**
 * Parses a meta event from SMF bytes regardless of its type.
 */
interface MetaEventParsingCompanion {
    /**
     * SSType selects the sequencer-specific type the parsed meta event carries.
     */
    fun <SSType : SequencerSpecific> parse(smfBytes: List<UByte>): ParseResult<MetaEvent<SSType>>
}
