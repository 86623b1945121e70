/*
 * Holds a track count stored as a fixed two-byte field, which parse reads through Long.fromBytes
 * and smfBytes writes back at the same width.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class TrackCount(var numberOfTracks: Long) : Parsing, DeepCopyable {
    companion object : ParsingCompanion<TrackCount> {
        private const val length = 2L

        override fun parse(smfBytes: List<UByte>): ParseResult<TrackCount> {
            // A null from Long.fromBytes becomes a length failure that carries the input's byte
            // count.
            return Long.fromBytes(smfBytes, length)?.let {
                ParseResult.Success.from(ParseSucceeded.from(length, TrackCount(it)))
            } ?: ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
        }
    }

    /**
     * A shallow copy is enough, since the only field is a Long.
     */
    override fun deepCopy() = copy()

    override val smfBytes: List<UByte>
        get() = numberOfTracks.toBytes(length)
}
