/*
 * Maps the four-byte ASCII identifier that opens an SMF chunk to a Header, Track or Unknown chunk
 * type, and turns it back into bytes. parse decodes the first four bytes as US-ASCII and hands the
 * string to fromString, which checks the identifiers of Header and Track and otherwise wraps the
 * string in Unknown. smfBytes encodes identifier as ASCII again.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * Chunk type identifier.
 */
sealed class ChunkType : Parsing, DeepCopyable {

    /** header. */
    object Header : ChunkType() {
        override fun deepCopy(): Header = this
    }

    /** track. */
    object Track : ChunkType() {
        override fun deepCopy(): Track = this
    }

    /** unknown */
    data class Unknown(val rawValue: String) : ChunkType() {
        override fun deepCopy() = copy()
    }

    /**
     * Hands off to each subtype's own deepCopy: the singleton objects return themselves and
     * Unknown returns a data-class copy.
     */
    override fun deepCopy(): ChunkType =
        when (val value = this) {
            is Header -> value.deepCopy()
            is Track -> value.deepCopy()
            is Unknown -> value.deepCopy()
        }

    /**
     * Identifier.
     */
    val identifier: String
        get() = when (val value = this) {
            is Header -> "MThd"
            is Track -> "MTrk"
            is Unknown -> value.rawValue
        }

    override val smfBytes: List<UByte>
        get() = identifier.toByteArray(Charsets.US_ASCII).toUByteArray().toList()

    companion object : ParsingCompanion<ChunkType> {

        // This failure reports the four bytes a chunk type needs, and parse returns it whenever
        // fewer are given.
        private val failureResult: ParseResult<ChunkType> = ParseResult.Failure.from(ParseFailed.length(4))

        // "MThd" yields Header and "MTrk" yields Track; any other string, including an empty one,
        // becomes Unknown holding it unchanged.
        fun fromString(string: String): ChunkType =
            listOf(Header, Track).find { it.identifier == string } ?: Unknown(string)

        override fun parse(smfBytes: List<UByte>): ParseResult<ChunkType> {
            if (smfBytes.size < 4) {
                return failureResult
            }

            // Only the first four bytes are read and 4 is reported as consumed, so any following
            // bytes are left for the next parse.
            val string = smfBytes.take(4)
                .map { it.toByte() }
                .toByteArray()
                .toString(Charsets.US_ASCII)

            return ParseResult.Success.from(
                ParseSucceeded.from(
                    4,
                    fromString(string),
                )
            )
        }
    }
}
