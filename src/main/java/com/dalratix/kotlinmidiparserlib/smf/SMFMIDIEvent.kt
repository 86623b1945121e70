/*
 * Wraps every MIDI message type except SystemExclusive in a sealed subtype, so SMF code can handle
 * them all through one type. Events come in through fromMIDIEvent, which maps each MIDIEvent case
 * to its matching subtype, or through the named factory methods. Every path ends in a subtype's
 * from(), which stores a deepCopy of the message rather than the caller's instance. Shared
 * accessors then switch on the subtype: belongingChannel and belongsTo filter by channel, smfBytes
 * returns the encoded bytes, and the note helpers can report a zero-velocity NoteOn as a note-off.
 * Instances share no state; each one holds only its wrapped message.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.midi.MIDIEvent
import com.dalratix.kotlinmidiparserlib.midi.message.ControlNumber
import com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrameMessageType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

// midiEventを簡略化したもの. SystemExclusiveは含まない
sealed class SMFMIDIEvent: DeepCopyable {
    /**
     * The constructor is private, so the only ways to build a wrapper are from() and deepCopy(),
     * and both pass in a deepCopy of a message. As a data class, equals and hashCode compare
     * _rawValue only, so two wrappers are equal exactly when their messages are equal by that
     * message type's equals. Every other subtype below follows this same pattern. This one's
     * channel feeds belongingChannel, and noteOffOrNil returns its message whatever the flag is.
     */
    data class NoteOff private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOff): SMFMIDIEvent() {
        /**
         * Returns the stored instance itself, not a copy; a caller that wants its own message can
         * call rawValue.deepCopy(), as from() does.
         */
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOff
            get() = _rawValue

        companion object {
            /**
             * Stores rawValue.deepCopy() rather than the argument; both fromMIDIEvent and the
             * noteOff factory create NoteOff wrappers through here.
             */
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOff): NoteOff {
                return NoteOff(rawValue.deepCopy())
            }
        }

        /**
         * Builds a new wrapper around a deepCopy of the stored message and returns NoteOff rather
         * than SMFMIDIEvent, so callers keep the concrete type without a cast.
         */
        override fun  deepCopy(): NoteOff {
            return NoteOff(this.rawValue.deepCopy())
        }
    }

    /**
     * The velocity of the wrapped message decides how the note helpers classify it: velocity 0
     * with the flag set counts as a note-off, and any other case counts as a note-on.
     */
    data class NoteOn private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOn): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOn
            get() = _rawValue

        companion object {
            /**
             * Used by fromMIDIEvent and by the noteOn factory; neither checks the velocity here,
             * so zero-velocity NoteOn messages are stored unchanged.
             */
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOn): NoteOn {
                return NoteOn(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): NoteOn {
            return NoteOn(this.rawValue.deepCopy())
        }
    }

    /**
     * Channel voice subtype built by polyphonicKeyPressure(channel, note, pressure);
     * belongingChannel reports the channel of its message.
     */
    data class PolyphonicKeyPressure private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PolyphonicKeyPressure): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PolyphonicKeyPressure
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PolyphonicKeyPressure): PolyphonicKeyPressure {
                return PolyphonicKeyPressure(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): PolyphonicKeyPressure {
            return PolyphonicKeyPressure(this.rawValue.deepCopy())
        }
    }

    /**
     * Channel voice subtype whose message is built from a channel, a ControlNumber and a value by
     * the controlChange factory.
     */
    data class ControlChange private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ControlChange): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ControlChange
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ControlChange): ControlChange {
                return ControlChange(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): ControlChange {
            return ControlChange(this.rawValue.deepCopy())
        }
    }

    /**
     * Channel voice subtype holding a channel and a program number; it takes part in channel
     * filtering through belongingChannel.
     */
    data class ProgramChange private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ProgramChange): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ProgramChange
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ProgramChange): ProgramChange {
                return ProgramChange(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): ProgramChange {
            return ProgramChange(this.rawValue.deepCopy())
        }
    }

    /**
     * Channel voice subtype with only a channel and a pressure value; it is the last two-argument
     * channel message in the factory list.
     */
    data class ChannelPressure private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ChannelPressure): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ChannelPressure
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ChannelPressure): ChannelPressure {
                return ChannelPressure(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): ChannelPressure {
            return ChannelPressure(this.rawValue.deepCopy())
        }
    }

    /**
     * Channel voice subtype whose factory takes lsb and msb as two separate UByte values, with no
     * combined bend number at this level.
     */
    data class PitchBendChange private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PitchBendChange): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PitchBendChange
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PitchBendChange): PitchBendChange {
                return PitchBendChange(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): PitchBendChange {
            return PitchBendChange(this.rawValue.deepCopy())
        }
    }

    /**
     * First of the system subtypes: belongingChannel is null here, so belongsTo returns false for
     * every channel. Its factory takes a TimeCodeQuarterFrameMessageType and a UByte value.
     */
    data class TimeCodeQuarterFrame private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrame): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrame
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrame): TimeCodeQuarterFrame {
                return TimeCodeQuarterFrame(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): TimeCodeQuarterFrame {
            return TimeCodeQuarterFrame(this.rawValue.deepCopy())
        }
    }

    /**
     * System subtype with no channel; like pitch bend, its factory takes the position as separate
     * lsb and msb UBytes.
     */
    data class SongPositionPointer private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongPositionPointer): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongPositionPointer
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongPositionPointer): SongPositionPointer {
                return SongPositionPointer(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): SongPositionPointer {
            return SongPositionPointer(this.rawValue.deepCopy())
        }
    }

    /**
     * System subtype carrying a single UByte song number and no channel.
     */
    data class SongSelect private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongSelect): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongSelect
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongSelect): SongSelect {
                return SongSelect(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): SongSelect {
            return SongSelect(this.rawValue.deepCopy())
        }
    }

    /**
     * Built with no arguments; smfBytes still returns its bytes, so it can be written out like any
     * other event.
     */
    data class UndefinedSystemCommonMessage1 private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage1): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage1
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage1): UndefinedSystemCommonMessage1 {
                return UndefinedSystemCommonMessage1(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): UndefinedSystemCommonMessage1 {
            return UndefinedSystemCommonMessage1(this.rawValue.deepCopy())
        }
    }

    /**
     * Same shape as UndefinedSystemCommonMessage1, with its own message type, so the two never
     * compare equal.
     */
    data class UndefinedSystemCommonMessage2 private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage2): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage2
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage2): UndefinedSystemCommonMessage2 {
                return UndefinedSystemCommonMessage2(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): UndefinedSystemCommonMessage2 {
            return UndefinedSystemCommonMessage2(this.rawValue.deepCopy())
        }
    }

    /**
     * Argument-free system subtype; it has no channel and only contributes its bytes.
     */
    data class TuneRequest private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TuneRequest): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TuneRequest
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TuneRequest): TuneRequest {
                return TuneRequest(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): TuneRequest {
            return TuneRequest(this.rawValue.deepCopy())
        }
    }

    /**
     * Argument-free system subtype; its factory timingClock() builds a default message.
     */
    data class TimingClock private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimingClock): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimingClock
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimingClock): TimingClock {
                return TimingClock(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): TimingClock {
            return TimingClock(this.rawValue.deepCopy())
        }
    }

    /**
     * Argument-free system subtype with no channel, mapped one-to-one from
     * MIDIEvent.UndefinedSystemRealTimeMessage1.
     */
    data class UndefinedSystemRealTimeMessage1 private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage1): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage1
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage1): UndefinedSystemRealTimeMessage1 {
                return UndefinedSystemRealTimeMessage1(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): UndefinedSystemRealTimeMessage1 {
            return UndefinedSystemRealTimeMessage1(this.rawValue.deepCopy())
        }
    }

    /**
     * Same shape as UndefinedSystemRealTimeMessage1, with a separate message type.
     */
    data class UndefinedSystemRealTimeMessage2 private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage2): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage2
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage2): UndefinedSystemRealTimeMessage2 {
                return UndefinedSystemRealTimeMessage2(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): UndefinedSystemRealTimeMessage2 {
            return UndefinedSystemRealTimeMessage2(this.rawValue.deepCopy())
        }
    }

    /**
     * Argument-free system subtype; belongingChannel is null for it.
     */
    data class Start private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Start): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Start
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Start): Start {
                return Start(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): Start {
            return Start(this.rawValue.deepCopy())
        }
    }

    /**
     * Argument-free system subtype; its factory name needs backticks because continue is a Kotlin
     * keyword.
     */
    data class Continue private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Continue): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Continue
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Continue): Continue {
                return Continue(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): Continue {
            return Continue(this.rawValue.deepCopy())
        }
    }

    /**
     * Argument-free system subtype; belongingChannel is null for it.
     */
    data class Stop private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Stop): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Stop
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Stop): Stop {
                return Stop(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): Stop {
            return Stop(this.rawValue.deepCopy())
        }
    }

    /**
     * Argument-free system subtype; its factory activeSensing() is the first in the list below.
     */
    data class ActiveSensing private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ActiveSensing): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ActiveSensing
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ActiveSensing): ActiveSensing {
                return ActiveSensing(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): ActiveSensing {
            return ActiveSensing(this.rawValue.deepCopy())
        }
    }

    /**
     * Last subtype; every when over SMFMIDIEvent in this class must list it, because none of them
     * has an else branch.
     */
    data class SystemReset private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SystemReset): SMFMIDIEvent() {
        val rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SystemReset
            get() = _rawValue

        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SystemReset): SystemReset {
                return SystemReset(rawValue.deepCopy())
            }
        }

        override fun  deepCopy(): SystemReset {
            return SystemReset(this.rawValue.deepCopy())
        }
    }

    companion object {
        /**
         * The when has no else branch, so it compiles only while it covers every MIDIEvent
         * subtype; a new MIDIEvent case must be added here. Each branch hands the message to the
         * matching from(), which deep-copies it, so the input MIDIEvent is never stored.
         */
        fun fromMIDIEvent(midiEvent: MIDIEvent): SMFMIDIEvent {
            return when (midiEvent) {
                is MIDIEvent.NoteOff -> {
                    NoteOff.from(midiEvent.rawValue)
                }
                is MIDIEvent.NoteOn -> {
                    NoteOn.from(midiEvent.rawValue)
                }
                is MIDIEvent.PolyphonicKeyPressure -> {
                    PolyphonicKeyPressure.from(midiEvent.rawValue)
                }
                is MIDIEvent.ControlChange -> {
                    ControlChange.from(midiEvent.rawValue)
                }
                is MIDIEvent.ProgramChange -> {
                    ProgramChange.from(midiEvent.rawValue)
                }
                is MIDIEvent.ChannelPressure -> {
                    ChannelPressure.from(midiEvent.rawValue)
                }
                is MIDIEvent.PitchBendChange -> {
                    PitchBendChange.from(midiEvent.rawValue)
                }
                is MIDIEvent.TimeCodeQuarterFrame -> {
                    TimeCodeQuarterFrame.from(midiEvent.rawValue)
                }
                is MIDIEvent.SongPositionPointer -> {
                    SongPositionPointer.from(midiEvent.rawValue)
                }
                is MIDIEvent.SongSelect -> {
                    SongSelect.from(midiEvent.rawValue)
                }
                is MIDIEvent.UndefinedSystemCommonMessage1 -> {
                    UndefinedSystemCommonMessage1.from(midiEvent.rawValue)
                }
                is MIDIEvent.UndefinedSystemCommonMessage2 -> {
                    UndefinedSystemCommonMessage2.from(midiEvent.rawValue)
                }
                is MIDIEvent.TuneRequest -> {
                    TuneRequest.from(midiEvent.rawValue)
                }
                is MIDIEvent.TimingClock -> {
                    TimingClock.from(midiEvent.rawValue)
                }
                is MIDIEvent.UndefinedSystemRealTimeMessage1 -> {
                    UndefinedSystemRealTimeMessage1.from(midiEvent.rawValue)
                }
                is MIDIEvent.UndefinedSystemRealTimeMessage2 -> {
                    UndefinedSystemRealTimeMessage2.from(midiEvent.rawValue)
                }
                is MIDIEvent.Start -> {
                    Start.from(midiEvent.rawValue)
                }
                is MIDIEvent.Continue -> {
                    Continue.from(midiEvent.rawValue)
                }
                is MIDIEvent.Stop -> {
                    Stop.from(midiEvent.rawValue)
                }
                is MIDIEvent.ActiveSensing -> {
                    ActiveSensing.from(midiEvent.rawValue)
                }
                is MIDIEvent.SystemReset -> {
                    SystemReset.from(midiEvent.rawValue)
                }
                is MIDIEvent.SystemExclusive -> {
                    // SystemExclusive has no matching subtype, so callers must filter it out
                    // first; if it reaches this branch, an AssertionError is thrown and nothing is
                    // returned.
                    throw AssertionError("SMFMIDIEvent does not contain systemExclusive")
                }
            }
        }

        /**
         * Each factory below builds a fresh message from its arguments and passes it through the
         * subtype's from(), which deep-copies it once more before storing it. The return type is
         * the base SMFMIDIEvent, so callers need a cast or a when to reach rawValue.
         */
        fun activeSensing(): SMFMIDIEvent {
            return ActiveSensing.from(com.dalratix.kotlinmidiparserlib.midi.message.ActiveSensing())
        }

        /**
         * No range check on channel or pressure happens here; any validation is left to the
         * message constructor.
         */
        fun channelPressure(channel: Long, pressure: Long): SMFMIDIEvent {
            return ChannelPressure.from(com.dalratix.kotlinmidiparserlib.midi.message.ChannelPressure(channel, pressure))
        }

        /**
         * The backticks are needed because continue is a reserved word; callers write
         * SMFMIDIEvent.`continue`().
         */
        fun `continue`(): SMFMIDIEvent {
            return Continue.from(com.dalratix.kotlinmidiparserlib.midi.message.Continue())
        }

        /**
         * The control number is passed as a ControlNumber rather than a Long, so it is typed
         * before it reaches the message.
         */
        fun controlChange(channel: Long, controlNumber: ControlNumber, value: Long): SMFMIDIEvent {
            return ControlChange.from(com.dalratix.kotlinmidiparserlib.midi.message.ControlChange(channel, controlNumber, value))
        }

        /**
         * Any velocity is accepted; noteOffOrNil returns this message whatever its velocity and
         * whatever the flag.
         */
        fun noteOff(channel: Long, note: Long, velocity: Long): SMFMIDIEvent {
            return NoteOff.from(com.dalratix.kotlinmidiparserlib.midi.message.NoteOff(channel, note, velocity))
        }

        /**
         * Passing velocity 0 creates a NoteOn that noteOffOrNil reports as a note-off, and
         * noteOnOrNil hides, whenever their flag is true.
         */
        fun noteOn(channel: Long, note: Long, velocity: Long): SMFMIDIEvent {
            return NoteOn.from(com.dalratix.kotlinmidiparserlib.midi.message.NoteOn(channel, note, velocity))
        }

        /**
         * Takes the bend value as two UByte halves, lsb first, in the same order as the message
         * constructor.
         */
        fun pitchBendChange(channel: Long, lsb: UByte, msb: UByte): SMFMIDIEvent {
            return PitchBendChange.from(com.dalratix.kotlinmidiparserlib.midi.message.PitchBendChange(channel, lsb, msb))
        }

        fun polyphonicKeyPressure(channel: Long, note: Long, pressure: Long): SMFMIDIEvent {
            return PolyphonicKeyPressure.from(com.dalratix.kotlinmidiparserlib.midi.message.PolyphonicKeyPressure(channel, note, pressure))
        }

        fun programChange(channel: Long, program: Long): SMFMIDIEvent {
            return ProgramChange.from(com.dalratix.kotlinmidiparserlib.midi.message.ProgramChange(channel, program))
        }

        /**
         * Same lsb-then-msb order as pitchBendChange, but without a channel.
         */
        fun songPositionPointer(lsb: UByte, msb: UByte): SMFMIDIEvent {
            return SongPositionPointer.from(com.dalratix.kotlinmidiparserlib.midi.message.SongPositionPointer(lsb, msb))
        }

        fun songSelect(songNumber: UByte): SMFMIDIEvent {
            return SongSelect.from(com.dalratix.kotlinmidiparserlib.midi.message.SongSelect(songNumber))
        }

        fun start(): SMFMIDIEvent {
            return Start.from(com.dalratix.kotlinmidiparserlib.midi.message.Start())
        }

        fun stop(): SMFMIDIEvent {
            return Stop.from(com.dalratix.kotlinmidiparserlib.midi.message.Stop())
        }

        fun systemReset(): SMFMIDIEvent {
            return SystemReset.from(com.dalratix.kotlinmidiparserlib.midi.message.SystemReset())
        }

        /**
         * The quarter-frame piece is chosen by a TimeCodeQuarterFrameMessageType, and its data is
         * passed as a UByte.
         */
        fun timeCodeQuarterFrame(type: TimeCodeQuarterFrameMessageType, value: UByte): SMFMIDIEvent {
            return TimeCodeQuarterFrame.from(com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrame(type, value))
        }

        fun timingClock(): SMFMIDIEvent {
            return TimingClock.from(com.dalratix.kotlinmidiparserlib.midi.message.TimingClock())
        }

        fun tuneRequest(): SMFMIDIEvent {
            return TuneRequest.from(com.dalratix.kotlinmidiparserlib.midi.message.TuneRequest())
        }

        /**
         * The remaining factories take no arguments and wrap a default message of their type.
         */
        fun undefinedSystemCommonMessage1(): SMFMIDIEvent {
            return UndefinedSystemCommonMessage1.from(com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage1())
        }

        fun undefinedSystemCommonMessage2(): SMFMIDIEvent {
            return UndefinedSystemCommonMessage2.from(com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage2())
        }

        fun undefinedSystemRealTimeMessage1(): SMFMIDIEvent {
            return UndefinedSystemRealTimeMessage1.from(com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage1())
        }

        fun undefinedSystemRealTimeMessage2(): SMFMIDIEvent {
            return UndefinedSystemRealTimeMessage2.from(com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage2())
        }
    }

    /**
     * Redeclares deepCopy as abstract with return type SMFMIDIEvent, so copying through the base
     * type never needs a cast and each subtype has to supply its own copy.
     */
    abstract override fun deepCopy(): SMFMIDIEvent

    /**
     * Compares a nullable Long with a non-null one, so system messages, whose channel is null,
     * never match. For example, a NoteOn on channel 3 gives true for 3 and false for 4, and Start
     * gives false for any value.
     */
    fun belongsTo(channel: Long): Boolean {
        return belongingChannel == channel
    }

    // Only channel voice messages have a channel; system messages return null
    val belongingChannel: Long? get() {
        // Exhaustive over the sealed subtypes with no else branch, so adding a subtype without a
        // branch here fails to compile, and a forgotten channel cannot slip through as null.
        return when (this) {
            is NoteOn -> this.rawValue.channel
            is NoteOff -> this.rawValue.channel
            is PolyphonicKeyPressure -> this.rawValue.channel
            is ControlChange -> this.rawValue.channel
            is ProgramChange -> this.rawValue.channel
            is ChannelPressure -> this.rawValue.channel
            is PitchBendChange -> this.rawValue.channel
            is TimeCodeQuarterFrame -> null
            is SongPositionPointer -> null
            is SongSelect -> null
            is UndefinedSystemCommonMessage1 -> null
            is UndefinedSystemCommonMessage2 -> null
            is TuneRequest -> null
            is TimingClock -> null
            is UndefinedSystemRealTimeMessage1 -> null
            is UndefinedSystemRealTimeMessage2 -> null
            is Start -> null
            is Continue -> null
            is Stop -> null
            is ActiveSensing -> null
            is SystemReset -> null
        }
    }

    /**
     * Each branch returns the bytes that the wrapped message itself produces; this class adds no
     * delta time or other framing.
     */
    val smfBytes: List<UByte> get() {
        // Like belongingChannel, this when has one branch per subtype and no else, so a new
        // subtype must be added here too.
        return when (this) {
            is NoteOn -> this.rawValue.bytes
            is NoteOff -> this.rawValue.bytes
            is PolyphonicKeyPressure -> this.rawValue.bytes
            is ControlChange -> this.rawValue.bytes
            is ProgramChange -> this.rawValue.bytes
            is ChannelPressure -> this.rawValue.bytes
            is PitchBendChange -> this.rawValue.bytes
            is TimeCodeQuarterFrame -> this.rawValue.bytes
            is SongPositionPointer -> this.rawValue.bytes
            is SongSelect -> this.rawValue.bytes
            is UndefinedSystemCommonMessage1 -> this.rawValue.bytes
            is UndefinedSystemCommonMessage2 -> this.rawValue.bytes
            is TuneRequest -> this.rawValue.bytes
            is TimingClock -> this.rawValue.bytes
            is UndefinedSystemRealTimeMessage1 -> this.rawValue.bytes
            is UndefinedSystemRealTimeMessage2 -> this.rawValue.bytes
            is Start -> this.rawValue.bytes
            is Continue -> this.rawValue.bytes
            is Stop -> this.rawValue.bytes
            is ActiveSensing -> this.rawValue.bytes
            is SystemReset -> this.rawValue.bytes
        }
    }

    // A NoteOn with velocity 0 is converted to a NoteOff when requested
    fun noteOffOrNil(treatZeroVelocityNoteOnAsNoteOff: Boolean): com.dalratix.kotlinmidiparserlib.midi.message.NoteOff? {
        // The return inside the NoteOn branch exits the function at once, and the when value is
        // returned for the other branches; both give the same result. For example, NoteOn(channel
        // 1, note 60, velocity 0) with the flag true gives NoteOff(1, 60, 0), the same NoteOn with
        // the flag false gives null, and a NoteOn with velocity 64 gives null for either flag.
        return when (this) {
            is NoteOn -> {
                // Velocity is compared with 0L, so the message's velocity must be a Long for this
                // to match.
                if (treatZeroVelocityNoteOnAsNoteOff && this.rawValue.velocity == 0L) {
                    // Builds a new NoteOff with velocity 0 from the channel and note, rather than
                    // a copy of the stored message; the result is a bare message, not an
                    // SMFMIDIEvent.
                    return com.dalratix.kotlinmidiparserlib.midi.message.NoteOff(this.rawValue.channel, this.rawValue.note, 0L)
                } else {
                    null
                }
            }
            is NoteOff -> {
                // Returns the stored message instance itself, without a deepCopy, whatever the
                // flag is.
                this.rawValue
            }
            else -> {
                null
            }
        }
    }

    /**
     * The opposite of noteOffOrNil: a NoteOn comes back as its stored message unless the flag is
     * set and its velocity is 0. NoteOff and every system subtype give null.
     */
    fun noteOnOrNil(treatZeroVelocityNoteOnAsNoteOff: Boolean): com.dalratix.kotlinmidiparserlib.midi.message.NoteOn? {
        return when (this) {
            is NoteOn -> {
                // For velocity 0 this is the one case where noteOffOrNil answers instead, so the
                // two helpers never both return non-null for the same flag.
                return if (treatZeroVelocityNoteOnAsNoteOff && this.rawValue.velocity == 0L) {
                    null
                } else {
                    this.rawValue
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Checked case by case: a NoteOff is always a note-off, a NoteOn only when the flag is true
     * and its velocity is 0, and any other subtype never is.
     */
    fun isNoteOff(treatZeroVelocityNoteOnAsNoteOff: Boolean): Boolean {
        return noteOffOrNil(treatZeroVelocityNoteOnAsNoteOff) != null
    }

    /**
     * For a given flag, isNoteOn and isNoteOff are never both true, and for any subtype other than
     * NoteOn and NoteOff both are false.
     */
    fun isNoteOn(treatZeroVelocityNoteOnAsNoteOff: Boolean): Boolean {
        return noteOnOrNil(treatZeroVelocityNoteOnAsNoteOff) != null
    }
}
