package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.midi.Parser
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEventParser
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecificCompanion
import com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature
import com.dalratix.kotlinutilitylib.dropWithoutCopy
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/**
 * An SMF Track Chunk, containing a series of [PositionalTrackEvent]s with true (absolute) position data.
 *
 */
data class TrackChunk<SSType: SequencerSpecific>(
    private var _events: DeepCopyableMutableList<PositionalTrackEvent<SSType>>,
) : DeepCopyable {
    //---- Constants -----------------------------------------------------------//

    //---- Variables -----------------------------------------------------------//

    /**
     * The [PositionalTrackEvent]s that are part of this [TrackChunk].
     *
     * The getter returns the backing list itself; the setter stores a deep copy of the provided list.
     *
     */
    var events: DeepCopyableMutableList<PositionalTrackEvent<SSType>>
        get() = _events
        set(events) {
            // Stores a deep copy, so later changes to the caller's list don't reach this track.
            // The getter hands out the backing list itself, so edits made through it do change the
            // track.
            _events = events.deepCopy()
        }

    //---- Constructors --------------------------------------------------------//

    //---- Inherited Functions -------------------------------------------------//

    /**
     * Creates an instance of [TrackChunk] with all of its associated values identical to (though distinct from)
     * the original.
     *
     * @return A new, distinct instance of [TrackChunk], but with its associated values identical to the instance
     * this function was called on.
     *
     */
    override fun deepCopy(): TrackChunk<SSType> =
        TrackChunk(
            _events = events.deepCopy()
        )

    //---- Computed Variables --------------------------------------------------//

    /**
     * The first [TimeSignature] event contained in the track.
     *
     * @constructor Gets the first [TimeSignature] event contained in [events].
     *
     * @return The first [TimeSignature] event contained in the track, or null if there is not one.
     *
     */
    val firstTimeSignature: TimeSignature?
        get() = events.firstNotNullOfOrNull { it.timeSignatureOrNil }

    /**
     * This track as SMF bytes.
     *
     * @constructor Converts this track to SMF bytes.
     *
     * @return This track as SMF bytes.
     *
     */
    val smfBytes: List<UByte>
        get() = buildList {
            // Positions are absolute, but SMF stores each event's offset from the previous one.
            // Deltas only come out non-negative when events are in ascending position order.
            var lastPosition = 0L

            for (event in events) {
                // Example: positions 0, 96, 96 and 480 give deltas 0, 96, 0 and 384.
                val delta = event.position - lastPosition
                // This has the same effect as setting lastPosition to event.position.
                lastPosition += delta

                // Each event's delta-time is written as a variable-length quantity directly before
                // that event's own bytes.
                addAll(VLong(delta).smfBytes)
                addAll(event.event.smfBytes)
            }
        }

    //---- Companion Functions -------------------------------------------------//

    /**
     * An SMF Track Chunk, containing a series of [PositionalTrackEvent]s with true (absolute) position data.
     *
     * @param SSType The type of [SequencerSpecific] provided for converting tracks parsed from SMFTrackEvents.
     *
     */
    companion object {
        //---- Primary Constructors ----------------------------------------------//

        /**
         * An SMF Track Chunk, containing a series of [PositionalTrackEvent]s with true (absolute) position data.
         *
         */
        fun <SSType: SequencerSpecific> from(
            events: List<PositionalTrackEvent<SSType>>,
        ): TrackChunk<SSType> =
            TrackChunk(events.toDeepCopyableMutableList())

        //---- Functions ---------------------------------------------------------//

        /**
         * Parses a series of bytes as either an [TrackChunk].
         *
         * @param smfBytes The series of bytes to parse.
         * @param SSType The type of [SequencerSpecific] provided for converting [MetaEvent]s parsed from SMFTrackEvents.
         * @return If parsing was successful, the [TrackChunk] and the number of bytes consumed (always 0).
         *
         */
        inline fun <reified SSType: SequencerSpecific, reified SSTypeCompanion: SequencerSpecificCompanion<SSType>>
                /**
                 * Reads delta/event pairs until a delta can't be parsed or no byte follows one.
                 * The result always reports 0 bytes consumed, whatever was read.
                 */
                parse(
                    smfBytes: List<UByte>,
                ): ParseSucceeded<TrackChunk<SSType>> {
            // Parsing removes consumed bytes from the front of this working list, so the caller's
            // list is left as it was.
            val leftoverBytes = smfBytes.toMutableList()

            val events = mutableListOf<PositionalTrackEvent<SSType>>()

            val midiEventParser = MIDIEventParser(Parser())
            // SSTypeCompanion must be an object declaration. Otherwise objectInstance is null and
            // this line throws.
            val metaEventParser = MetaEventParser(SSTypeCompanion::class.objectInstance!!)

            // Running sum of the deltas read so far, giving each event's absolute position.
            // Example: deltas 0, 96 and 0 give positions 0, 96 and 96.
            var lastEventPosition = 0L

            while (true) {
                when (val positionResult = VLong.parse(leftoverBytes)) {
                    is ParseResult.Failure -> break
                    is ParseResult.Success -> {
                        // The delta is added before the event is parsed. An event that fails to
                        // parse still moves the positions of all later events.
                        lastEventPosition += positionResult.rawValue.component.value
                        leftoverBytes.dropWithoutCopy(positionResult.rawValue.length.toInt())

                        // The first byte is only inspected, not consumed, so each parser receives
                        // the event starting at its status byte. If no byte follows the delta,
                        // parsing ends.
                        when (EventType.fromByte(leftoverBytes.firstOrNull() ?: break)) {
                            EventType.Midi -> {
                                // A failed event still drops the length its parser reports, so
                                // parsing resumes after it and the event is not added. The same
                                // holds for the SysEx and Meta branches.
                                when (val event = midiEventParser.input(leftoverBytes)) {
                                    is ParseResult.Failure -> leftoverBytes.dropWithoutCopy(event.rawValue.length.toInt())
                                    is ParseResult.Success -> {
                                        // The event is stored with its accumulated absolute
                                        // position. Midi.from stores a deep copy of the parsed
                                        // event.
                                        events.add(PositionalTrackEvent.from(TrackEvent.Midi.from(event.rawValue.component), lastEventPosition))

                                        leftoverBytes.dropWithoutCopy(event.rawValue.length.toInt())
                                    }
                                }
                            }
                            EventType.SysEx -> {
                                when (val event = SMFSysExEvent.parse(leftoverBytes)) {
                                    is ParseResult.Failure -> leftoverBytes.dropWithoutCopy(event.rawValue.length.toInt())
                                    is ParseResult.Success -> {
                                        events.add(PositionalTrackEvent.from(TrackEvent.SysEx.from(event.rawValue.component), lastEventPosition))

                                        leftoverBytes.dropWithoutCopy(event.rawValue.length.toInt())
                                    }
                                }
                            }
                            EventType.Meta -> {
                                when (val event = metaEventParser.parse(leftoverBytes)) {
                                    is ParseResult.Failure -> leftoverBytes.dropWithoutCopy(event.rawValue.length.toInt())
                                    is ParseResult.Success -> {
                                        events.add(PositionalTrackEvent.from(TrackEvent.Meta.from(event.rawValue.component), lastEventPosition))

                                        leftoverBytes.dropWithoutCopy(event.rawValue.length.toInt())
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

            // The consumed count is 0 here, not the number of bytes actually read.
            return ParseSucceeded.from(0, TrackChunk.from(events))
        }
    }
}
