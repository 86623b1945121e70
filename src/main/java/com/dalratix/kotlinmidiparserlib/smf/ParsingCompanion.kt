/*
 * Contract for companions that parse a byte list into Self.
 */
package com.dalratix.kotlinmidiparserlib.smf

sealed interface ParsingCompanion<Self> {
    fun parse(smfBytes: List<UByte>): ParseResult<Self>
}
