package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.midi.message.NoteOff
import com.dalratix.kotlinmidiparserlib.midi.message.NoteOn
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific
import com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * A simple wrapper for the three types of events that can occur in an SMF Track Chunk:
 * MIDI Events, SysEx Events, and Meta Events.
 *
 */
sealed class TrackEvent<out SSType: SequencerSpecific> : DeepCopyable {
    //---- Constants -----------------------------------------------------------//

    //---- Variables -----------------------------------------------------------//

    //---- Constructors --------------------------------------------------------//

    //---- Inherited Functions -------------------------------------------------//

    /**
     * Creates an instance of [TrackEvent] with all of its associated values identical to (though distinct from)
     * the original.
     *
     * @return A new, distinct instance of [TrackEvent], but with its associated values identical to the instance
     * this function was called on.
     *
     */
    override fun deepCopy(): TrackEvent<SSType> =
        when (this) {
            is Midi -> deepCopy()
            is SysEx -> deepCopy()
            is Meta -> deepCopy()
        }

    //---- Computed Variables --------------------------------------------------//

    /**
     * The channel of the [MIDIEvent] that this event belongs to, if applicable.
     *
     * @constructor Gets the channel of the [MIDIEvent] that this event belongs to, if applicable.
     *
     * @return The channel of the [MIDIEvent] that this event belongs to, if applicable, null otherwise.
     *
     */
    val belongingChannel: Long?
        get() = midiEventOrNil?.belongingChannel

    /**
     * The underlying [MIDIEvent], if this is a [MIDIEvent]. This value will be null if this [TrackEvent]
     * is not a [MIDIEvent] (is a [SysExEvent] or [MetaEvent]).
     *
     * @constructor Gets the underlying [MIDIEvent], if one exists.
     *
     * @return The underlying [MIDIEvent], if this is a [MIDIEvent]; null otherwise.
     *
     */
    val midiEventOrNil: SMFMIDIEvent?
        get() = if (this is Midi) {
            // The Midi smart cast exposes the wrapper's own deep copy made in from(). Changing the
            // returned event changes this track event. belongingChannel, belongsTo and the note
            // queries all go through this value.
            this.rawValue
        } else {
            // SysEx and Meta events have no MIDI event, so belongingChannel and the
            // noteOffOrNil/noteOnOrNil queries give null here. belongsTo, isNoteOff and isNoteOn
            // give false.
            null
        }

    /**
     * This track event as SMF bytes.
     *
     * @constructor Converts this track event to SMF bytes.
     *
     * @return This track event as SMF bytes.
     *
     */
    val smfBytes: List<UByte>
        get() =
            when (this) {
                is Midi -> this.rawValue.smfBytes
                is SysEx -> this.rawValue.smfBytes
                is Meta -> this.rawValue.smfBytes
            }

    /**
     * The underlying [TimeSignature], if this is a [TimeSignature]-type [MetaEvent].
     *
     * This value will be null if this [TrackEvent] is not such an event.
     *
     * @constructor Gets the underlying [TimeSignature], if this is one.
     *
     * @return The underlying [TimeSignature], if this is one; null otherwise.
     *
     */
    val timeSignatureOrNil: TimeSignature?
        get() =
            if (this is Meta<*>) {
                // The check uses Meta<*> because the SSType argument is erased at runtime and
                // can't be tested. Finding a time signature is left to the wrapped MetaEvent.
                this.rawValue.timeSignatureOrNil
            } else {
                // Only Meta events can hold a time signature. TrackChunk.firstTimeSignature relies
                // on this null to skip MIDI and SysEx events.
                null
            }

    //---- Functions -----------------------------------------------------------//

    /**
     * Whether this [TrackEvent] is a [MIDIEvent], and belongs to the provided channel.
     *
     * @param channel The channel to check for.
     * @return Whether this [TrackEvent] is a [MIDIEvent], and belongs to the provided channel.
     *
     */
    fun belongsTo(channel: Long) = midiEventOrNil?.belongsTo(channel) ?: false

    /**
     * Whether this [TrackEvent] is a [MIDIEvent], and is a [NoteOff] message.
     *
     * @param treatZeroVelocityNoteOnAsNoteOff Whether to treat a [NoteOn] [MIDIEvent] with a velocity of 0 as a [NoteOff] [MIDIEvent].
     * @return Whether this [TrackEvent] is a [MIDIEvent], and is a [NoteOff] message.
     *
     */
    fun isNoteOff(treatZeroVelocityNoteOnAsNoteOff: Boolean) = midiEventOrNil?.isNoteOff(treatZeroVelocityNoteOnAsNoteOff) ?: false

    /**
     * Whether this [TrackEvent] is a [MIDIEvent], and is a [NoteOn] message.
     *
     * Note that depending on the value of [treatZeroVelocityNoteOnAsNoteOff], it is possible for a [NoteOn]
     * [MIDIEvent] to return *false* for both [isNoteOn] and [isNoteOff].
     *
     * @param treatZeroVelocityNoteOnAsNoteOff If this [MidiEvent] is a [NoteOn] message, whether to treat it as a
     * [NoteOff] with zero velocity.
     * @return Whether this [TrackEvent] is a [MidiEvent], and is a [NoteOn] message.
     *
     */
    fun isNoteOn(treatZeroVelocityNoteOnAsNoteOff: Boolean) = midiEventOrNil?.isNoteOn(treatZeroVelocityNoteOnAsNoteOff) ?: false

    /**
     * The underlying [NoteOff] [MIDIEvent], if this is a [NoteOff] [MIDIEvent]. This value will be null if this
     * [TrackEvent] is not a [MIDIEvent], or is but *not* a [NoteOff] [MIDIEvent].
     *
     * @param treatZeroVelocityNoteOnAsNoteOff If this [MidiEvent] is a [NoteOn] message, whether to treat it as a
     * [NoteOff] with zero velocity.
     * @return The underlying [NoteOff]-type [MIDIEvent], if this is one; null otherwise.
     *
     */
    fun noteOffOrNil(treatZeroVelocityNoteOnAsNoteOff: Boolean) = midiEventOrNil?.noteOffOrNil(treatZeroVelocityNoteOnAsNoteOff)

    /**
     * The underlying [NoteOn] [MIDIEvent], if this is a [NoteOn] [MIDIEvent]. This value will be null if this
     * [TrackEvent] is not a [MIDIEvent], or is but *not* a [NoteOn] [MIDIEvent].
     *
     * @param treatZeroVelocityNoteOnAsNoteOff If this [MidiEvent] is a [NoteOn] message, whether to treat it as a
     * [NoteOff] with zero velocity.
     * @return The underlying [NoteOn]-type [MIDIEvent], if this is one; null otherwise.
     *
     */
    fun noteOnOrNil(treatZeroVelocityNoteOnAsNoteOff: Boolean) = midiEventOrNil?.noteOnOrNil(treatZeroVelocityNoteOnAsNoteOff)

    //---- Nested Types --------------------------------------------------------//

    /**
     * A simple wrapper for a [MIDIEvent] [TrackEvent].
     *
     * @property rawValue A wrapped [MIDIEvent].
     *
     */
    data class Midi private constructor(
        private val _rawValue: SMFMIDIEvent,
    ) : TrackEvent<Nothing>() {
        //---- Constants -----------------------------------------------------------//

        //---- Variables -----------------------------------------------------------//

        /**
         * A wrapped [MIDIEvent].
         *
         */
        val rawValue = _rawValue

        //---- Constructors --------------------------------------------------------//

        //---- Inherited Functions -------------------------------------------------//

        /**
         * Creates an instance of [Midi] with all of its associated values identical to (though distinct from)
         * the original.
         *
         * @return A new, distinct instance of [Midi], but with its associated values identical to the instance
         * this function was called on.
         *
         */
        override fun deepCopy(): Midi =
            Midi(
                _rawValue = rawValue.deepCopy(),
            )

        //---- Computed Variables --------------------------------------------------//

        //---- Functions -----------------------------------------------------------//

        //---- Nested Types --------------------------------------------------------//

        /**
         * A simple wrapper for a [MIDIEvent] [TrackEvent].
         *
         */
        companion object {
            //---- Constants -----------------------------------------------------------//

            //---- Variables -----------------------------------------------------------//

            //---- Primary Constructors ------------------------------------------------//

            /**
             * A simple wrapper for a [MIDIEvent] [TrackEvent].
             *
             * Creates a `deepCopy` of the provided values.
             *
             * @param rawValue A wrapped [SMFMIDIEvent].
             *
             */
            fun from(
                rawValue: SMFMIDIEvent,
            ): Midi =
                Midi(
                    _rawValue = rawValue.deepCopy(),
                )

            //---- Alternate Constructors ----------------------------------------------//

            //---- Functions -----------------------------------------------------------//

            //---- Nested Types --------------------------------------------------------//
        }
    }

    /**
     * A simple wrapper for a [SysEx] [TrackEvent].
     *
     */
    data class SysEx private constructor(
        private val _rawValue: SMFSysExEvent,
    ) : TrackEvent<Nothing>() {
        //---- Constants -----------------------------------------------------------//

        //---- Variables -----------------------------------------------------------//

        /**
         * A wrapped [SMFSysExEvent].
         *
         */
        val rawValue = _rawValue

        //---- Constructors --------------------------------------------------------//

        //---- Inherited Functions -------------------------------------------------//

        /**
         * Creates an instance of [SysEx] with all of its associated values identical to (though distinct from)
         * the original.
         *
         * @return A new, distinct instance of [SysEx], but with its associated values identical to the instance
         * this function was called on.
         *
         */
        override fun deepCopy(): SysEx =
            SysEx(
                _rawValue = rawValue.deepCopy(),
            )

        //---- Computed Variables --------------------------------------------------//

        //---- Functions -----------------------------------------------------------//

        //---- Nested Types --------------------------------------------------------//

        /**
         * A simple wrapper for a [SysEx] [TrackEvent].
         *
         */
        companion object {
            //---- Constants -----------------------------------------------------------//

            //---- Variables -----------------------------------------------------------//

            //---- Primary Constructors ------------------------------------------------//

            /**
             * A simple wrapper for a [SysEx] [TrackEvent].
             *
             * Creates a `deepCopy` of the provided values.
             *
             * @param rawValue A wrapped [SysExEvent].
             *
             */
            fun from(
                rawValue: SMFSysExEvent,
            ): SysEx =
                SysEx(
                    _rawValue = rawValue.deepCopy(),
                )

            //---- Alternate Constructors ----------------------------------------------//

            //---- Functions -----------------------------------------------------------//

            //---- Nested Types --------------------------------------------------------//
        }
    }

    /**
     * A simple wrapper for a [Meta] [TrackEvent].
     *
     * @param SSType The type of [SequencerSpecific] provided for converting [MetaEvent]s parsed from SMFTrackEvents.
     *
     */
    data class Meta<SSType: SequencerSpecific> private constructor(
        private val _rawValue: MetaEvent<out SSType>,
    ) : TrackEvent<SSType>() {
        //---- Constants -----------------------------------------------------------//

        //---- Variables -----------------------------------------------------------//

        /**
         * A wrapped [MetaEvent].
         *
         */
        val rawValue: MetaEvent<SSType>
            get() = _rawValue as MetaEvent<SSType>

        //---- Constructors --------------------------------------------------------//

        //---- Inherited Functions -------------------------------------------------//

        /**
         * Creates an instance of [Meta] with all of its associated values identical to (though distinct from)
         * the original.
         *
         * @return A new, distinct instance of [Meta], but with its associated values identical to the instance
         * this function was called on.
         *
         */
        override fun deepCopy(): Meta<SSType> =
            Meta(
                _rawValue = rawValue.deepCopy() as MetaEvent<SSType>,
            )

        //---- Computed Variables --------------------------------------------------//

        //---- Functions -----------------------------------------------------------//

        //---- Nested Types --------------------------------------------------------//

        /**
         * A simple wrapper for a [Meta] [TrackEvent].
         *
         * @param SSType The type of [SequencerSpecific] provided for converting [MetaEvent]s parsed from SMFTrackEvents.
         *
         */
        companion object {
            //---- Constants -----------------------------------------------------------//

            //---- Variables -----------------------------------------------------------//

            //---- Primary Constructors ------------------------------------------------//

            /**
             * A simple wrapper for a [Meta] [TrackEvent].
             *
             * Creates a `deepCopy` of the provided values.
             *
             * @param rawValue A wrapped [MetaEvent].
             *
             */
            fun <SSType: SequencerSpecific> from(
                rawValue: MetaEvent<out SSType>,
            ): Meta<SSType> =
                Meta(
                    _rawValue = rawValue.deepCopy() as MetaEvent<SSType>,
                )

            //---- Alternate Constructors ----------------------------------------------//

            //---- Functions -----------------------------------------------------------//

            //---- Nested Types --------------------------------------------------------//
        }
    }
}
