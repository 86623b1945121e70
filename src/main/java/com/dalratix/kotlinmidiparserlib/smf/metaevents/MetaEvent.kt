/*
 * Wraps each kind of Standard MIDI File meta event in one sealed type, so any meta event can be
 * held, compared, copied and turned back into bytes as a single MetaEvent value. Events are built
 * either by the companion factories, which construct the package-level raw value and pass it to
 * the matching subclass's from, or by calling from directly. Every from and every subclass
 * deepCopy stores the result of calling deepCopy on the raw value, except SequencerSpecific, which
 * copies only when its raw value is DeepCopyable. Reading goes the other way: smfBytes and
 * timeSignatureOrNil switch on the subclass and read the held raw value.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * The type parameter is covariant, and only SequencerSpecific binds it to a real type. Every other
 * subclass extends MetaEvent<Nothing>, which by covariance is a subtype of MetaEvent<T> for any T,
 * so those events fit a MetaEvent<X> of any X. The nested classes reuse the simple names of the
 * package-level raw types and shadow them inside this class, which is why those raw types are
 * written fully qualified throughout.
 */
sealed class MetaEvent<out SSType: com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific>(): DeepCopyable {
    /**
     * The private constructor leaves from and deepCopy as the only ways to build one, and both
     * store the result of rawValue.deepCopy() rather than the caller's instance. As a data class,
     * its equals and hashCode follow those of _rawValue. The same pattern holds for every subclass
     * below except SequencerSpecific.
     */
    data class SequenceNumber private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.SequenceNumber): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.SequenceNumber): SequenceNumber {
                return SequenceNumber(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): SequenceNumber {
            return SequenceNumber(_rawValue.deepCopy())
        }

        /**
         * Returns the held instance itself, not a copy, so any change made through it, if its type
         * allows one, is seen by this event.
         */
        val rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.SequenceNumber
            get() = _rawValue
    }

    /**
     * TextEvent does not share a name with a nested class, so unlike most raw types here it is
     * written unqualified.
     */
    data class Text private constructor(private val _rawValue: TextEvent): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: TextEvent): Text {
                return Text(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): Text {
            return Text(_rawValue.deepCopy())
        }

        val rawValue: TextEvent
            get() = _rawValue
    }

    data class Lyric private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.Lyric): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.Lyric): Lyric {
                return Lyric(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): Lyric {
            return Lyric(_rawValue.deepCopy())
        }

        val rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.Lyric
            get() = _rawValue
    }

    data class CuePoint private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.CuePoint):
        MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.CuePoint): CuePoint {
                return CuePoint(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): CuePoint {
            return CuePoint(_rawValue.deepCopy())
        }

        val rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.CuePoint
            get() = _rawValue
    }

    /**
     * The raw type MIDIChannelPrefix differs from this nested name only in letter case, so it
     * needs no qualified name.
     */
    data class MidiChannelPrefix private constructor(private val _rawValue: MIDIChannelPrefix): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: MIDIChannelPrefix): MidiChannelPrefix {
                return MidiChannelPrefix(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): MidiChannelPrefix {
            return MidiChannelPrefix(_rawValue.deepCopy())
        }

        val rawValue: MIDIChannelPrefix
            get() = _rawValue
    }

    data class EndOfTrack private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.EndOfTrack): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.EndOfTrack): EndOfTrack {
                return EndOfTrack(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): EndOfTrack {
            return EndOfTrack(_rawValue.deepCopy())
        }

        val rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.EndOfTrack
            get() = _rawValue
    }

    data class SetTempo private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.SetTempo): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.SetTempo): SetTempo {
                return SetTempo(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): SetTempo {
            return SetTempo(_rawValue.deepCopy())
        }

        val rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.SetTempo
            get() = _rawValue
    }

    data class TimeSignature private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature): TimeSignature {
                return TimeSignature(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): TimeSignature {
            return TimeSignature(_rawValue.deepCopy())
        }

        val rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature
            get() = _rawValue
    }

    /**
     * Yields the wrapped TimeSignature when this event is that subclass, and null for all ten
     * other subclasses. Like rawValue, it hands out the held instance rather than a copy.
     */
    val timeSignatureOrNil: com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature? get() {
        if(this is MetaEvent.TimeSignature) return this.rawValue
        else return null
    }

    data class KeySignature private constructor(private val _rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.KeySignature): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.KeySignature): KeySignature {
                return KeySignature(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): KeySignature {
            return KeySignature(_rawValue.deepCopy())
        }

        val rawValue: com.dalratix.kotlinmidiparserlib.smf.metaevents.KeySignature
            get() = _rawValue
    }

    /**
     * This is the only subclass whose type argument is kept, so a MetaEvent<X> may carry
     * SequencerSpecific<X> events, and rawValue comes back typed as X.
     */
    data class SequencerSpecific<SSType: com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific>
    private constructor(private val _rawValue: SSType): MetaEvent<SSType>() {
        companion object {
            fun <SSType: com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific> from
                        (rawValue: SSType): SequencerSpecific<SSType> {
                // Deep copy only if the raw value supports it; otherwise keep the original
                val copied = (rawValue as? DeepCopyable)?.deepCopy() as? com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific
                // If the raw value is not DeepCopyable, or its copy is not a SequencerSpecific,
                // the original is stored, and the event and the caller then share one instance.
                // The cast to SSType is unchecked because of type erasure.
                return SequencerSpecific<SSType>((copied ?: rawValue) as SSType)
            }
        }

        override fun deepCopy(): SequencerSpecific<SSType> {
            // This uses the same fallback as from, so a raw value that cannot be copied ends up
            // shared between this event and its copy.
            val copied = (_rawValue as? DeepCopyable)?.deepCopy() as? com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific
            return SequencerSpecific<SSType>((copied ?: _rawValue) as SSType)
        }

        val rawValue: SSType
            get() = _rawValue
    }

    data class Unknown private constructor(private val _rawValue: UnknownMetaEvent): MetaEvent<Nothing>() {
        companion object {
            fun from(rawValue: UnknownMetaEvent): Unknown {
                return Unknown(rawValue.deepCopy())
            }
        }

        override fun deepCopy(): Unknown {
            return Unknown(_rawValue.deepCopy())
        }

        val rawValue: UnknownMetaEvent
            get() = _rawValue
    }

    companion object {
        /**
         * Each factory builds a fresh raw value and passes it through the subclass's from, which
         * calls deepCopy on it once more before storing it. The result is typed
         * MetaEvent<Nothing>, so it can be used as a MetaEvent of any type argument.
         */
        fun sequenceNumber(value: Long): MetaEvent<Nothing> {
            return SequenceNumber.from(com.dalratix.kotlinmidiparserlib.smf.metaevents.SequenceNumber(value))
        }
        fun text(data: List<UByte>): MetaEvent<Nothing> {
            return Text.from(TextEvent.from(data))
        }
        fun lyric(data: List<UByte>): MetaEvent<Nothing> {
            return Lyric.from(com.dalratix.kotlinmidiparserlib.smf.metaevents.Lyric.from(data))
        }
        fun cuePoint(data: List<UByte>): MetaEvent<Nothing> {
            return CuePoint.from(com.dalratix.kotlinmidiparserlib.smf.metaevents.CuePoint.from(data))
        }
        fun midiChannelPrefix(channel: Long): MetaEvent<Nothing> {
            return MidiChannelPrefix.from(MIDIChannelPrefix(channel))
        }
        fun endOfTrack(): MetaEvent<Nothing> {
            return EndOfTrack.from(com.dalratix.kotlinmidiparserlib.smf.metaevents.EndOfTrack())
        }
        fun setTempo(bpm: Double): MetaEvent<Nothing> {
            return SetTempo.from(com.dalratix.kotlinmidiparserlib.smf.metaevents.SetTempo(bpm))
        }
        /**
         * The Double overload passes its argument to the SetTempo constructor, while this one goes
         * through fromMicrosecondsPerQuarterNote. An integer literal such as 500000 or 120
         * resolves to this Long overload, so write 120.0 to reach the Double one.
         */
        fun setTempo(microsecondsPerQuarterNote: Long): MetaEvent<Nothing> {
            return SetTempo.from(com.dalratix.kotlinmidiparserlib.smf.metaevents.SetTempo.fromMicrosecondsPerQuarterNote(microsecondsPerQuarterNote))
        }
        /**
         * Passes the four values to TimeSignature.fromDenominatorPowerOfTwo, whereas timeSignature
         * below passes them in the same order to the TimeSignature constructor. Both return a
         * TimeSignature subclass.
         */
        fun timeSignatureForPowerOfTwo
                (
                numerator: Long,
                denominatorPowerOfTwo: Long,
                midiClocksPerMetronomeClick: Long,
                thirtySecondNotesPer24MIDIClocks: Long
            ): MetaEvent<Nothing> {
            return TimeSignature.from(
                    com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature
                        .fromDenominatorPowerOfTwo(
                            numerator,
                            denominatorPowerOfTwo,
                            midiClocksPerMetronomeClick,
                            thirtySecondNotesPer24MIDIClocks
                        )
                )
        }
        fun timeSignature
                (
                numerator: Long,
                denominator: Long,
                midiClocksPerMetronomeClick: Long,
                thirtySecondNotesPer24MIDIClocks: Long
            ): MetaEvent<Nothing> {
            return TimeSignature.from(
                com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature(
                    numerator,
                    denominator,
                    midiClocksPerMetronomeClick,
                    thirtySecondNotesPer24MIDIClocks
                )
            )
        }
        fun keySignature
                (
                numberOfSharpsOrFlats: Long,
                mode: com.dalratix.kotlinmidiparserlib.smf.metaevents.KeySignature.Mode
            ): MetaEvent<Nothing> {
            return KeySignature
                .from(
                    com.dalratix.kotlinmidiparserlib.smf.metaevents.KeySignature(
                        numberOfSharpsOrFlats,
                        mode
                    )
                )
        }
        /**
         * toMutableList always builds a new list, so UnknownMetaEvent.from receives its own
         * mutable copy of smfBytes rather than the caller's list.
         */
        fun unknown(smfBytes: List<UByte>): MetaEvent<Nothing> {
            return Unknown
                .from(UnknownMetaEvent.from(smfBytes.toMutableList()))
        }
    }

    /**
     * Each branch calls deepCopy on the smart-cast this, which dispatches to the subclass
     * override, so every subclass must override deepCopy or its branch would call this method
     * again. The when is exhaustive over the sealed class, so a new subclass needs a branch here
     * before the code compiles. Only the SequencerSpecific<*> branch needs the cast: its copy is
     * typed SequencerSpecific<*>, while the other branches return MetaEvent<Nothing>, which
     * already fits MetaEvent<SSType> by covariance.
     */
    override fun deepCopy(): MetaEvent<SSType> = when(this) {
        is SequenceNumber -> deepCopy()
        is Text -> deepCopy()
        is Lyric -> deepCopy()
        is CuePoint -> deepCopy()
        is MidiChannelPrefix -> deepCopy()
        is EndOfTrack -> deepCopy()
        is SetTempo -> deepCopy()
        is TimeSignature -> deepCopy()
        is KeySignature -> deepCopy()
        is SequencerSpecific<*> -> deepCopy() as MetaEvent<SSType>
        is Unknown -> deepCopy()
    }

    /**
     * Delegates to the raw value's smfBytes for every subclass, so the bytes come entirely from
     * the wrapped type. For SequencerSpecific<*>, rawValue is typed as its upper bound, the
     * package-level SequencerSpecific, which is what makes smfBytes reachable in that branch.
     * Adding a subclass means adding a branch here as well.
     */
    val smfBytes
    : List<UByte> get() {
        return when(this) {
            is SequenceNumber -> this.rawValue.smfBytes
            is Text -> this.rawValue.smfBytes
            is Lyric -> this.rawValue.smfBytes
            is CuePoint -> this.rawValue.smfBytes
            is MidiChannelPrefix -> this.rawValue.smfBytes
            is EndOfTrack -> this.rawValue.smfBytes
            is SetTempo -> this.rawValue.smfBytes
            is TimeSignature -> this.rawValue.smfBytes
            is KeySignature -> this.rawValue.smfBytes
            is SequencerSpecific<*> -> this.rawValue.smfBytes
            is Unknown -> this.rawValue.smfBytes
        }
    }
}
