/*
 * Reads and writes the 4-byte length field of a chunk. A successful parse always consumes exactly
 * 4 bytes.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class ChunkLength(val value: Long): Parsing, DeepCopyable {
  override fun deepCopy(): ChunkLength = copy()

  override val smfBytes get(): List<UByte> = value.toBytes(length)

  companion object : ParsingCompanion<ChunkLength> {
    private const val length = 4L

    private val failedResult = ParseResult.Failure.from(ParseFailed.length(length))

    override fun parse(smfBytes: List<UByte>): ParseResult<ChunkLength> {
      // When `fromBytes` gives null, the failure reports the whole input size rather than 4.
      return Long.fromBytes(smfBytes, length)?.let {
        ParseResult.Success.from(ParseSucceeded.from(length, ChunkLength(it)))
      } ?: ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
    }
  }
}
