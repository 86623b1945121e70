/*
 * Wraps each kind of MIDI message in its own subclass of one sealed event type, so callers can
 * branch over every message kind with an exhaustive when. Each subclass holds exactly one message
 * of the matching type from the message package. Both from and deepCopy store a deep copy of that
 * message rather than the instance they were given. The companion object adds one factory per
 * kind: it builds the message from plain arguments, routes it through from, and returns the result
 * typed as the base event. Reading goes through rawValue, which hands back the stored message
 * itself.
 */
package com.dalratix.kotlinmidiparserlib.midi

import com.dalratix.kotlinmidiparserlib.midi.message.ControlNumber
import com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrameMessageType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * Sealed, so the list of subclasses below is closed. The when in deepCopy depends on that to be
 * exhaustive without an else branch. Adding a subclass makes that when fail to compile until a
 * matching branch is added.
 */
sealed class MIDIEvent: DeepCopyable {

    /**
     * The constructor is private, so code outside this class can only get a NoteOff through from
     * or deepCopy, and both copy the message before storing it. As a data class, its equals,
     * hashCode and toString come from the single _rawValue property. Two NoteOff events are
     * therefore equal exactly when their messages compare equal.
     */
    data class NoteOff private constructor (
        private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOff
    ): MIDIEvent() {

        /**
         * Returns the stored message itself, not a copy, so anything done to the returned object
         * is done to the message this event holds. Call deepCopy on it first if an independent
         * message is needed.
         */
        val rawValue get() = _rawValue

        companion object {

            /**
             * Stores the result of rawValue.deepCopy() rather than the argument. The caller can
             * keep using its own message object without that object becoming the one this event
             * holds. Passing the same message to from twice stores a separate deepCopy result in
             * each event.
             */
            fun from(
                rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOff
            ): NoteOff {

                return NoteOff(_rawValue = rawValue.deepCopy())
            }
        }

        /**
         * Copies the held message and wraps it in a new NoteOff. The return type is narrowed to
         * NoteOff, so a caller holding the subclass needs no cast. A call made through a MIDIEvent
         * reference still reaches this override by ordinary virtual dispatch.
         */
        override fun deepCopy(): NoteOff {

            return NoteOff(_rawValue = rawValue.deepCopy())
        }
    }

    /**
     * Same shape as NoteOff, wrapping a NoteOn message. It has a private constructor, a from that
     * copies its input, and a rawValue that exposes the stored instance.
     */
    data class NoteOn private constructor(
        private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOn
    ): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(
                rawValue: com.dalratix.kotlinmidiparserlib.midi.message.NoteOn
            ): NoteOn {

                return NoteOn(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): NoteOn {

            return NoteOn(_rawValue = rawValue.deepCopy())
        }
    }

    /**
     * Built by the polyphonicKeyPressure factory below from a channel, a note and a pressure, all
     * passed as Long.
     */
    data class PolyphonicKeyPressure private constructor(
        private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PolyphonicKeyPressure
    ): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(
                rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PolyphonicKeyPressure
            ): PolyphonicKeyPressure {

                return PolyphonicKeyPressure(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): PolyphonicKeyPressure {

            return PolyphonicKeyPressure(_rawValue = rawValue.deepCopy())
        }
    }

    /**
     * Its message carries a typed ControlNumber rather than a bare number, as the controlChange
     * factory shows. The channel and the value remain Long.
     */
    data class ControlChange private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ControlChange): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ControlChange): ControlChange {

                return ControlChange(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): ControlChange {

            return ControlChange(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Wraps a message built from a channel and a program number. Neither value is range-checked
     * anywhere in this class.
     */
    data class ProgramChange private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ProgramChange): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ProgramChange): ProgramChange {

                return ProgramChange(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): ProgramChange {

            return ProgramChange(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Unlike PolyphonicKeyPressure, this message takes no note, only a channel and a pressure.
     */
    data class ChannelPressure private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ChannelPressure): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ChannelPressure): ChannelPressure {

                return ChannelPressure(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): ChannelPressure {

            return ChannelPressure(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Unlike the other channel events, its value arrives as two UByte halves, lsb and msb, rather
     * than one Long. This class does not combine the two bytes.
     */
    data class PitchBendChange private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PitchBendChange): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.PitchBendChange): PitchBendChange {

                return PitchBendChange(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): PitchBendChange {

            return PitchBendChange(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Its message pairs a TimeCodeQuarterFrameMessageType with a UByte value. The pair is copied
     * as a whole by from and deepCopy.
     */
    data class TimeCodeQuarterFrame private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrame): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrame): TimeCodeQuarterFrame {

                return TimeCodeQuarterFrame(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): TimeCodeQuarterFrame {

            return TimeCodeQuarterFrame(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Like PitchBendChange, its position is given as separate lsb and msb bytes, but it has no
     * channel.
     */
    data class SongPositionPointer private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongPositionPointer): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongPositionPointer): SongPositionPointer {

                return SongPositionPointer(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): SongPositionPointer {

            return SongPositionPointer(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Holds a message built from a single UByte song number.
     */
    data class SongSelect private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongSelect): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SongSelect): SongSelect {

                return SongSelect(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): SongSelect {

            return SongSelect(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Its factory builds the message with no arguments, like the other system messages below that
     * take no parameters.
     */
    data class UndefinedSystemCommonMessage1 private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage1): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage1): UndefinedSystemCommonMessage1 {

                return UndefinedSystemCommonMessage1(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): UndefinedSystemCommonMessage1 {

            return UndefinedSystemCommonMessage1(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Paired with UndefinedSystemCommonMessage1; the two are kept as separate subclasses, so a
     * when can tell them apart by type alone.
     */
    data class UndefinedSystemCommonMessage2 private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage2): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage2): UndefinedSystemCommonMessage2 {

                return UndefinedSystemCommonMessage2(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): UndefinedSystemCommonMessage2 {

            return UndefinedSystemCommonMessage2(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Built by a no-argument factory; the event carries no data beyond its type and the message it
     * wraps.
     */
    data class TuneRequest private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TuneRequest): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TuneRequest): TuneRequest {

                return TuneRequest(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): TuneRequest {

            return TuneRequest(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Same no-argument pattern as TuneRequest.
     */
    data class TimingClock private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimingClock): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.TimingClock): TimingClock {

                return TimingClock(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): TimingClock {

            return TimingClock(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Paired with UndefinedSystemRealTimeMessage2 as distinct subclasses, in the same way as the
     * two undefined system common messages.
     */
    data class UndefinedSystemRealTimeMessage1 private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage1): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage1): UndefinedSystemRealTimeMessage1 {

                return UndefinedSystemRealTimeMessage1(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): UndefinedSystemRealTimeMessage1 {

            return UndefinedSystemRealTimeMessage1(_rawValue = rawValue.deepCopy())
        }

    }

    data class UndefinedSystemRealTimeMessage2 private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage2): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage2): UndefinedSystemRealTimeMessage2 {

                return UndefinedSystemRealTimeMessage2(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): UndefinedSystemRealTimeMessage2 {

            return UndefinedSystemRealTimeMessage2(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Start, Continue and Stop are three separate subclasses, each wrapping its own message type.
     */
    data class Start private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Start): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Start): Start {

                return Start(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): Start {

            return Start(_rawValue = rawValue.deepCopy())
        }

    }

    data class Continue private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Continue): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Continue): Continue {

                return Continue(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): Continue {

            return Continue(_rawValue = rawValue.deepCopy())
        }

    }

    data class Stop private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Stop): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.Stop): Stop {

                return Stop(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): Stop {

            return Stop(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Built by a no-argument factory, like Start and Stop.
     */
    data class ActiveSensing private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ActiveSensing): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.ActiveSensing): ActiveSensing {

                return ActiveSensing(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): ActiveSensing {

            return ActiveSensing(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Same no-argument pattern as ActiveSensing.
     */
    data class SystemReset private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SystemReset): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SystemReset): SystemReset {

                return SystemReset(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): SystemReset {

            return SystemReset(_rawValue = rawValue.deepCopy())
        }

    }

    /**
     * Its message is the only one whose factory calls a named builder, fromData, instead of a
     * constructor. Copying still goes through the same from and deepCopy path as every other
     * subclass.
     */
    data class SystemExclusive private constructor(private var _rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SystemExclusive): MIDIEvent() {

        val rawValue get() = _rawValue

        companion object {

            fun from(rawValue: com.dalratix.kotlinmidiparserlib.midi.message.SystemExclusive): SystemExclusive {

                return SystemExclusive(_rawValue = rawValue.deepCopy())
            }
        }

        override fun deepCopy(): SystemExclusive {

            return SystemExclusive(_rawValue = rawValue.deepCopy())
        }
    }

    /**
     * Each branch smart-casts this to one subclass, so this.deepCopy() resolves to that subclass's
     * override. The result keeps its concrete type while being returned as MIDIEvent.
     */
    override fun deepCopy(): MIDIEvent {

        // For example, with a NoteOn held in a MIDIEvent variable, the NoteOn branch matches and
        // returns a new NoteOn wrapping a copied message. Branch order does not matter, because
        // the subclasses do not extend one another.
        return when (this) {
            is NoteOff -> this.deepCopy()
            is NoteOn -> this.deepCopy()
            is PolyphonicKeyPressure -> this.deepCopy()
            is ControlChange -> this.deepCopy()
            is ProgramChange -> this.deepCopy()
            is ChannelPressure -> this.deepCopy()
            is PitchBendChange -> this.deepCopy()
            is TimeCodeQuarterFrame -> this.deepCopy()
            is SongPositionPointer -> this.deepCopy()
            is SongSelect -> this.deepCopy()
            is UndefinedSystemCommonMessage1 -> this.deepCopy()
            is UndefinedSystemCommonMessage2 -> this.deepCopy()
            is TuneRequest -> this.deepCopy()
            is TimingClock -> this.deepCopy()
            is UndefinedSystemRealTimeMessage1 -> this.deepCopy()
            is UndefinedSystemRealTimeMessage2 -> this.deepCopy()
            is Start -> this.deepCopy()
            is Continue -> this.deepCopy()
            is Stop -> this.deepCopy()
            is ActiveSensing -> this.deepCopy()
            is SystemReset -> this.deepCopy()
            is SystemExclusive -> this.deepCopy()
        }
    }

    /**
     * Each factory builds a new message from its arguments and passes it to the subclass's from,
     * which copies it once more before storing it. The results are typed as MIDIEvent, so callers
     * need a type check or a when to reach rawValue. None of these factories validates its
     * arguments.
     */
    companion object {

        /**
         * Builds a fresh message on each call, so two calls return two distinct event objects.
         * Whether those events are equal depends on the message type's equals.
         */
        fun activeSensing(): MIDIEvent {

            return ActiveSensing.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.ActiveSensing())
        }

        /**
         * The channel and pressure are forwarded by name, so their order in the message
         * constructor does not depend on their order here.
         */
        fun channelPressure(
            channel: Long,
            pressure: Long
        ): MIDIEvent {

            return ChannelPressure.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.ChannelPressure(channel = channel, pressure = pressure))
        }

        /**
         * continue is a hard keyword in Kotlin, so this factory carries a trailing underscore.
         */
        fun continue_(): MIDIEvent {

            return Continue.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.Continue())
        }

        /**
         * Because controlNumber has the ControlNumber type, only values of that type can reach the
         * message; channel and value can be any Long.
         */
        fun controlChange(
            channel: Long,
            controlNumber: ControlNumber,
            value: Long
        ): MIDIEvent {

            return ControlChange.from(
                rawValue = com.dalratix.kotlinmidiparserlib.midi.message.ControlChange(
                    channel = channel,
                    controlNumber = controlNumber,
                    value = value
                )
            )
        }

        /**
         * All three parameters are Long. Swapping note and velocity at a call site would still
         * compile, so named arguments are the only guard against it.
         */
        fun noteOff(
            channel: Long,
            note: Long,
            velocity: Long
        ): MIDIEvent {

            return NoteOff.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.NoteOff(channel = channel, note = note, velocity = velocity))
        }

        /**
         * Takes the same three Long parameters as noteOff. Only the wrapped message type differs,
         * so calling the wrong one of the two is not caught by the types.
         */
        fun noteOn(
            channel: Long,
            note: Long,
            velocity: Long
        ): MIDIEvent {

            return NoteOn.from(
                rawValue = com.dalratix.kotlinmidiparserlib.midi.message.NoteOn(
                    channel = channel,
                    note = note,
                    velocity = velocity
                )
            )
        }

        /**
         * lsb comes before msb both in these parameters and in the message constructor call. Each
         * stays a separate UByte here.
         */
        fun pitchBendChange(
            channel: Long,
            lsb: UByte,
            msb: UByte
        ): MIDIEvent {

            return PitchBendChange.from(
                rawValue = com.dalratix.kotlinmidiparserlib.midi.message.PitchBendChange(
                    channel = channel,
                    lsb = lsb,
                    msb = msb
                )
            )
        }

        /**
         * note and pressure are both Long, so passing them by name is what keeps them from being
         * swapped.
         */
        fun polyphonicKeyPressure(
            channel: Long,
            note: Long,
            pressure: Long
        ): MIDIEvent {

            return PolyphonicKeyPressure.from(
                rawValue = com.dalratix.kotlinmidiparserlib.midi.message.PolyphonicKeyPressure(
                    channel = channel,
                    note = note,
                    pressure = pressure
                )
            )
        }

        /**
         * The program number passes through as a Long with no check here.
         */
        fun programChange(
            channel: Long,
            program: Long
        ): MIDIEvent {

            return ProgramChange.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.ProgramChange(channel = channel, program = program))
        }

        /**
         * Takes no channel. lsb comes first and msb second, in the same order as pitchBendChange.
         */
        fun songPositionPointer(
            lsb: UByte,
            msb: UByte
        ): MIDIEvent {

            return SongPositionPointer.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.SongPositionPointer(lsb = lsb, msb = msb))
        }

        /**
         * The song number is a UByte, so its type limits it to 0 through 255 before it reaches the
         * message.
         */
        fun songSelect(
            songNumber: UByte
        ): MIDIEvent {

            return SongSelect.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.SongSelect(songNumber = songNumber))
        }

        /**
         * Builds its message with no arguments.
         */
        fun start(): MIDIEvent {

            return Start.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.Start())
        }

        /**
         * Like start, builds its message with no arguments.
         */
        fun stop(): MIDIEvent {

            return Stop.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.Stop())
        }

        /**
         * rawData goes to SystemExclusive.fromData unchanged, and this factory does no checks of
         * its own. The message fromData returns is then deep-copied by from before it is stored.
         */
        fun sysEx(rawData: List<UByte>): MIDIEvent {

            return SystemExclusive.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.SystemExclusive.fromData(data = rawData))
        }

        /**
         * Builds its message with no arguments.
         */
        fun systemReset(): MIDIEvent {

            return SystemReset.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.SystemReset())
        }

        /**
         * The parameter named type is passed to the message as messageType. The value is passed
         * unchanged as a UByte.
         */
        fun timeCodeQuarterFrame(
            type: TimeCodeQuarterFrameMessageType,
            value: UByte
        ): MIDIEvent {

            return TimeCodeQuarterFrame.from(
                rawValue = com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrame(
                    messageType = type,
                    value = value
                )
            )
        }

        /**
         * Builds its message with no arguments.
         */
        fun timingClock(): MIDIEvent {

            return TimingClock.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.TimingClock())
        }

        /**
         * Builds its message with no arguments.
         */
        fun tuneRequest(): MIDIEvent {

            return TuneRequest.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.TuneRequest())
        }

        /**
         * One of four factories for the undefined system messages, each building its message with
         * no arguments.
         */
        fun undefinedSystemCommonMessage1(): MIDIEvent {

            return UndefinedSystemCommonMessage1.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage1())
        }

        fun undefinedSystemCommonMessage2(): MIDIEvent {

            return UndefinedSystemCommonMessage2.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage2())
        }

        /**
         * Builds a real-time counterpart to the undefined common messages above, again with no
         * arguments.
         */
        fun undefinedSystemRealTimeMessage1(): MIDIEvent {

            return UndefinedSystemRealTimeMessage1.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage1())
        }

        /**
         * The last factory. A new subclass would need its own factory here and its own branch in
         * deepCopy.
         */
        fun undefinedSystemRealTimeMessage2(): MIDIEvent {

            return UndefinedSystemRealTimeMessage2.from(rawValue = com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage2())
        }
    }
}
