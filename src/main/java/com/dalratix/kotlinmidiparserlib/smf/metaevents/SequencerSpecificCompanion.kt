/*
 * Declares parsing raw SMF bytes into a ParseResult of the payload type Self.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

import com.dalratix.kotlinmidiparserlib.smf.ParseResult

interface SequencerSpecificCompanion<Self> {

    fun parse(smfBytes: List<UByte>): ParseResult<Self>

}
