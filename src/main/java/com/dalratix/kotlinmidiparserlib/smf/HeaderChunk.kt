package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * Represents the contents of the format, track count, and time division sections of the MThd Chunk.
 */
data class HeaderChunk private constructor(
    private var _format: Format,
    private var _trackCount: TrackCount,
    private var _deltaTimeFormat: DeltaTimeFormat
) : Parsing, DeepCopyable {
    /**
     * Always Header. smfBytes leaves it out, so only the header data bytes are written.
     */
    var type: ChunkType = ChunkType.Header

    /**
     * The format shall be any value that could be represented by two bytes.
     */
    var format: Format
        get() = _format
        set(value){ _format = value.deepCopy() }

    /**
     * The number of tracks declared by the header.
     */
    var trackCount: TrackCount
        get() = _trackCount
        set(value) { _trackCount = value.deepCopy() }

    /**
     * Describes the default mapping of delta-times to real-time (real-time is for the playback).
     */
    var deltaTimeFormat: DeltaTimeFormat
        get() = _deltaTimeFormat
        set(value) { _deltaTimeFormat = value.deepCopy() }

    override fun deepCopy() = HeaderChunk(format.deepCopy(), trackCount.deepCopy(), deltaTimeFormat.deepCopy())

    /**
     * Same order parse reads the parts: format, track count, then delta-time format.
     */
    override val smfBytes: List<UByte>
        get() = format.smfBytes + trackCount.smfBytes + deltaTimeFormat.smfBytes

    companion object : ParsingCompanion<HeaderChunk> {
        // Number of bytes the header data occupies in the SMF.
        private const val length = 6L

        /**
         * The constructor is private, and this factory, the setters and deepCopy all store copies,
         * so a chunk never holds an instance passed in by a caller.
         */
        fun from(
            format: Format,
            trackCount: TrackCount,
            deltaTimeFormat: DeltaTimeFormat
        ): HeaderChunk = HeaderChunk(
            format.deepCopy(),
            trackCount.deepCopy(),
            deltaTimeFormat.deepCopy()
        )

        /**
         * Each part is read from the bytes left after the previous one. Any failure reports the
         * full input size rather than the position where reading stopped.
         */
        override fun parse(smfBytes: List<UByte>): ParseResult<HeaderChunk> = when (val formatResult = Format.parse(smfBytes)) {
            is ParseResult.Failure -> ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            is ParseResult.Success -> {
                val format = formatResult.rawValue.component
                val afterFormat = smfBytes.drop(formatResult.rawValue.length.toInt())

                when (val trackCountResult = TrackCount.parse(afterFormat)) {
                    is ParseResult.Failure -> ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
                    is ParseResult.Success -> {
                        val trackCount = trackCountResult.rawValue.component
                        val afterTrackCount = afterFormat.drop(trackCountResult.rawValue.length.toInt())

                        when (val timeDivisionResult = DeltaTimeFormat.parse(afterTrackCount)) {
                            is ParseResult.Failure -> ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
                            is ParseResult.Success -> {
                                val deltaTimeFormat = timeDivisionResult.rawValue.component

                                // The consumed length is fixed at 6 rather than summed from the
                                // parts, and any bytes past those six are not checked.
                                ParseResult.Success.from(ParseSucceeded.from(6L, from(format, trackCount, deltaTimeFormat)))
                            }
                        }
                    }
                }
            }
        }
    }
}
