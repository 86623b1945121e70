/*
 * Holds a Standard MIDI File as an ordered list of chunks and converts it to and from raw bytes,
 * with a header chunk required first at construction. Instances are built through the companion.
 * fromChunks checks that the first chunk is a header. parse walks the bytes chunk by chunk,
 * decoding header, track and unknown chunks, and inside each track a stream of delta-timed MIDI,
 * meta and SysEx events placed at absolute tick positions. fromSmfBytes wraps parse and turns any
 * failure into a thrown error. Once built, smfBytes serialises the chunks again in order, and the
 * accessors expose the header, the track chunks and the earliest time signature across tracks.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.midi.Parser
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEventParser
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecificCompanion
import com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature
import com.dalratix.kotlinutilitylib.dropWithoutCopy
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/**
 * The constructor is private, so callers build instances through the companion, where fromChunks
 * checks the header; the list lives in _chunks and is reached through the chunks property.
 */
data class SMFData<SSType : SequencerSpecific> private constructor(
    private var _chunks: DeepCopyableMutableList<Chunk<SSType>>
) : Parsing, DeepCopyable {

    companion object {
        /**
         * Puts the header first and each track after it in the given order, then hands off to the
         * list overload, so the header rule holds by construction.
         */
        fun <SSType : SequencerSpecific> fromChunks(headerChunk: HeaderChunk, trackChunks: List<TrackChunk<SSType>>): SMFData<SSType> {
            val chunks: MutableList<Chunk<SSType>> = mutableListOf()
            chunks.add(Chunk.Header.from(headerChunk))

            chunks.addAll(
                trackChunks.map {
                    Chunk.Track(it)
                }
            )

            return SMFData.fromChunks(chunks)
        }

        fun <SSType : SequencerSpecific> fromChunks(
            chunks: List<Chunk<SSType>>
        ): SMFData<SSType> {
            // Throws AssertionError for an empty list as well as for one whose first chunk has no
            // header; a header further down the list does not count.
            if (chunks.firstOrNull()?.headerChunk == null) {
                throw AssertionError("The SMF must have header chunk at first element.")
            }

            return SMFData(chunks.toDeepCopyableMutableList())
        }

        /**
         * Returns only the decoded data: any ParseResult.Failure becomes
         * SMFParseError.FailedToParse, and the consumed length of a success is discarded.
         */
        @Throws(SMFParseError.FailedToParse::class)
        inline fun <SSType : SequencerSpecific, reified SSTypeCompanion : SequencerSpecificCompanion<SSType>> fromSmfBytes(smfBytes: List<UByte>): SMFData<SSType> {
            val result = parse<SSType, SSTypeCompanion>(smfBytes)
            when (result) {
                is ParseResult.Success -> {
                    return result.rawValue.component
                }
                else -> {
                    throw SMFParseError.FailedToParse
                }
            }
        }

        /**
         * Inline with a reified companion type because the track branch needs
         * SSTypeCompanion::class at runtime to find its object instance. Parsing is lenient: it
         * stops at the first chunk that fails and succeeds as long as the chunks read so far start
         * with a header.
         */
        inline fun <SSType : SequencerSpecific, reified SSTypeCompanion : SequencerSpecificCompanion<SSType>> parse(
            smfBytes: List<UByte>
        ): ParseResult<SMFData<SSType>> {
            // Built up front and returned only when no header chunk starts the result; its length
            // is the whole input size.
            val failure = ParseResult.Failure.from(
                ParseFailed.length(smfBytes.size.toLong())
            )
            val chunks: MutableList<Chunk<SSType>> = mutableListOf()

            var mutableBytes = smfBytes.toMutableList()

            while (true) {
                // Each pass works on a copy, so mutableBytes only shrinks at the drop after a
                // successful chunk.
                val bytes = mutableBytes.toMutableList()
                val result: ParseResult<Chunk<SSType>> =
                    when (val typeResult = ChunkType.parse(bytes)) {
                        is ParseResult.Failure -> {
                            ParseResult.Failure.from(
                                ParseFailed.length(mutableBytes.size.toLong())
                            )
                        }
                        is ParseResult.Success -> {
                            // Skips the type field by however many bytes ChunkType.parse reports
                            // consuming, leaving the length field at the front.
                            val remainingBytes = bytes.drop(typeResult.rawValue.length.toInt()).toMutableList()
                            when (val lengthResult = ChunkLength.parse(remainingBytes)) {
                                is ParseResult.Failure -> {
                                    ParseResult.Failure.from(
                                        ParseFailed.length(mutableBytes.size.toLong())
                                    )
                                }
                                is ParseResult.Success -> {
                                    // take stops at what is there, so a chunk whose declared
                                    // length runs past the end of input yields only the remaining
                                    // bytes rather than failing here.
                                    val rawBytes = remainingBytes.drop(
                                        lengthResult.rawValue.length.toInt()
                                    ).take(lengthResult.rawValue.component.value.toInt()).toMutableList()

                                    // Example: with 4-byte type and length fields and a declared
                                    // length of 6, totalLength is 14; if only 10 bytes remain,
                                    // rawBytes holds 2 bytes and the clamped length used below is
                                    // min(14, 10) = 10.
                                    val totalLength = typeResult.rawValue.length + lengthResult.rawValue.length + lengthResult.rawValue.component.value
                                    // Used only by the header branch, when the header body fails
                                    // to parse.
                                    val failureResult = {
                                        ParseResult.Failure.from(
                                            ParseFailed.length(minOf(totalLength, mutableBytes.size.toLong()))
                                        )
                                    }

                                    when (val chunkType: ChunkType = typeResult.rawValue.component) {
                                        is ChunkType.Header -> {
                                            when (val headerChunkResult = HeaderChunk.parse(rawBytes)) {
                                                is ParseResult.Failure -> {
                                                    failureResult()
                                                }
                                                is ParseResult.Success -> {
                                                    // The consumed length here is the unclamped
                                                    // totalLength; dropping more than remain at the
                                                    // outer loop just empties mutableBytes.
                                                    ParseResult.Success.from(
                                                        ParseSucceeded.from(
                                                            totalLength, Chunk.Header.from(headerChunkResult.rawValue.component)
                                                        )
                                                    )
                                                }
                                            }

                                        }
                                        is ChunkType.Track -> {
                                            // currentPosition accumulates delta times, so each
                                            // event is stored at an absolute tick: deltas 0, 96
                                            // and 48 put events at 0, 96 and 144.
                                            var currentPosition = 0L
                                            val bytes = rawBytes.toMutableList()
                                            val events: MutableList<PositionalTrackEvent<SSType>> = mutableListOf()
                                            // Only the component of this result is used further
                                            // down; the consumed length the caller sees comes from
                                            // the chunk header, not from serialising the events
                                            // again.
                                            val makeResult = {
                                                val trackChunk = TrackChunk.from(events)
                                                ParseSucceeded.from(trackChunk.smfBytes.size.toLong(), trackChunk)
                                            }
                                            // A new parser for each track chunk, so whatever state
                                            // it keeps while reading events starts afresh for each
                                            // track.
                                            val midiParser = MIDIEventParser(Parser())
                                            // objectInstance is null unless SSTypeCompanion is
                                            // declared as an object, in which case the !! throws
                                            // NullPointerException.
                                            val metaEventParser = MetaEventParser(SSTypeCompanion::class.objectInstance!!)

                                            while (true) {
                                                // A delta that cannot be read ends the track, as can
                                                // an empty byte list; the events gathered so far are
                                                // kept.
                                                val timeDeltaResult = VLong.parse(bytes)
                                                when (timeDeltaResult) {
                                                    is ParseResult.Failure -> {
                                                        break
                                                    }
                                                    is ParseResult.Success -> {
                                                        currentPosition += timeDeltaResult.rawValue.component.value
                                                        bytes.dropWithoutCopy(timeDeltaResult.rawValue.length.toInt())

                                                        // A delta with nothing after it ends the track
                                                        // without adding an event.
                                                        if (bytes.isEmpty()) {
                                                            break
                                                        }

                                                        // The event kind comes from the first byte after the
                                                        // delta. Each branch then drops what its parser
                                                        // reports consuming, on failure as on success, so an
                                                        // event that fails is skipped by its reported length
                                                        // and not recorded.
                                                        when (EventType.fromByte(bytes.first())) {
                                                            EventType.Midi -> {
                                                                when (val midiEventResult = midiParser.input(bytes)) {
                                                                    is ParseResult.Success -> {
                                                                        val trackEvent = PositionalTrackEvent.from(
                                                                            TrackEvent.Midi.from(midiEventResult.rawValue.component),
                                                                            currentPosition
                                                                        )
                                                                        events.add(trackEvent)
                                                                        bytes.dropWithoutCopy(midiEventResult.rawValue.length.toInt())
                                                                    }
                                                                    is ParseResult.Failure -> {
                                                                        bytes.dropWithoutCopy(midiEventResult.rawValue.length.toInt())
                                                                    }
                                                                }
                                                            }
                                                            EventType.Meta -> {
                                                                when (val metaEventResult = metaEventParser.parse(bytes)) {
                                                                    is ParseResult.Success -> {
                                                                        val trackEvent = PositionalTrackEvent.from(
                                                                            TrackEvent.Meta.from<SSType>(metaEventResult.rawValue.component),
                                                                            currentPosition
                                                                        )
                                                                        events.add(trackEvent)
                                                                        bytes.dropWithoutCopy(metaEventResult.rawValue.length.toInt())
                                                                    }
                                                                    is ParseResult.Failure -> {
                                                                        bytes.dropWithoutCopy(metaEventResult.rawValue.length.toInt())
                                                                    }
                                                                }
                                                            }
                                                            EventType.SysEx -> {
                                                                when (val sysExEventResult = SMFSysExEvent.parse(bytes)) {
                                                                    is ParseResult.Failure -> {
                                                                        bytes.dropWithoutCopy(sysExEventResult.rawValue.length.toInt())
                                                                    }
                                                                    is ParseResult.Success -> {
                                                                        val trackEvent = PositionalTrackEvent.from(
                                                                            TrackEvent.SysEx.from(sysExEventResult.rawValue.component),
                                                                            currentPosition
                                                                        )
                                                                        events.add(trackEvent)
                                                                        bytes.dropWithoutCopy(sysExEventResult.rawValue.length.toInt())
                                                                    }
                                                                }
                                                            }
                                                            // For a byte that matches no event kind, nothing
                                                            // beyond the delta is dropped, so the next pass
                                                            // reads that byte as the start of the next delta.
                                                            null -> {
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            val trackChunk = makeResult()
                                            ParseResult.Success.from(
                                                ParseSucceeded.from(
                                                    minOf(
                                                        totalLength, mutableBytes.size.toLong()
                                                    ),
                                                    Chunk.Track(trackChunk.component)
                                                )
                                            )
                                        }
                                        is ChunkType.Unknown -> {
                                            // Clamped to what is left, so the outer drop claims no
                                            // more bytes than the input holds; the body is kept as
                                            // raw bytes along with the unrecognised type value.
                                            val totalLength = minOf(
                                                totalLength, mutableBytes.size.toLong()
                                            )
                                            val unknownChunk = UnknownChunk.from(
                                                ChunkType.Unknown(chunkType.rawValue), rawBytes
                                            )
                                            ParseResult.Success.from(
                                                ParseSucceeded.from(
                                                    totalLength, Chunk.Unknown(unknownChunk)
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                // The pass above leaves mutableBytes unchanged, so this only fires when the pass
                // began with no input left, and that pass's result is discarded.
                if (mutableBytes.isEmpty()) break

                when (result) {
                    is ParseResult.Success -> {
                        chunks.add(result.rawValue.component)
                        // Advances past the consumed chunk, so the next pass starts on the next
                        // chunk's type field.
                        mutableBytes = mutableBytes.drop(result.rawValue.length.toInt()).toMutableList()
                    }
                    is ParseResult.Failure -> {
                        // A failed chunk ends parsing but keeps every chunk already read.
                        break
                    }
                }
            }

            // Success reports the whole input size as consumed, even when the loop stopped early
            // at a failed chunk; fromChunks cannot throw here because the same header check has
            // just passed.
            return when (chunks.firstOrNull()?.headerChunk) {
                null -> {
                    failure
                }
                else -> {
                    ParseResult.Success.from(
                        ParseSucceeded.from(
                            smfBytes.size.toLong(), fromChunks(chunks)
                        )
                    )
                }
            }
        }
    }

    /**
     * Concatenates each chunk's bytes in list order, so the output follows the chunk sequence that
     * parse found or that fromChunks was given.
     */
    override val smfBytes: List<UByte>
        get() = chunks.flatMap{ it.smfBytes }

    /**
     * Rebuilds through fromChunks, so the copy passes the header check again and gets its list via
     * toDeepCopyableMutableList.
     */
    override fun deepCopy(): SMFData<SSType> =
        SMFData.fromChunks(chunks)

    /**
     * The setter stores value.deepCopy() rather than the caller's list, and it does not repeat the
     * header check that fromChunks makes.
     */
    var chunks: DeepCopyableMutableList<Chunk<SSType>>
        get() = _chunks
        set(value) {
            _chunks = value.deepCopy()
        }

    /**
     * Keeps the tracks in file order; chunks whose trackChunk is null are skipped.
     */
    val trackChunks: List<TrackChunk<out SSType>>
        get() = chunks.mapNotNull {
            it.trackChunk
        }

    /**
     * Throws NoSuchElementException if chunks is empty and NullPointerException if the first chunk
     * has no header, so it relies on the header-first rule.
     */
    val headerChunk: HeaderChunk
        get() = chunks.first().headerChunk!!

    /**
     * Returns null when no track holds a time signature.
     */
    val firstTimeSignature: TimeSignature?
        get() {
            var positionEvents: MutableList<PositionalTrackEvent<out SSType>> = mutableListOf()

            // Takes, for each track, the first event in list order that carries a time signature;
            // later ones in the same track are ignored.
            trackChunks.forEach { trackChunk ->
                trackChunk.events.firstOrNull {
                    it.timeSignatureOrNil != null
                }?.let { e ->
                    positionEvents.add(e)
                }
            }

            // sortedBy is stable, so when two tracks' candidates share a position the earlier
            // track wins; with candidates at ticks 960 and 0, the one at 0 is returned.
            val firstEvent = positionEvents.sortedBy{ it.position }.firstOrNull()

            return firstEvent?.timeSignatureOrNil
        }
}
