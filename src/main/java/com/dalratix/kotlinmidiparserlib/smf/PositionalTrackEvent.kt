/*
 * Pairs a track event with a Tick position. The event is deep copied on creation, on assignment
 * and in deepCopy, so each instance holds its own event. Channel, MIDI event, time signature and
 * note on/off queries all forward to the wrapped event. Instances are built through at or from,
 * because the constructor is private.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.midi.message.NoteOff
import com.dalratix.kotlinmidiparserlib.midi.message.NoteOn
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific
import com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class PositionalTrackEvent<out SSType: SequencerSpecific> private constructor(
    private var _event: TrackEvent<SSType>,

    var position: Tick
): DeepCopyable {
    var event: TrackEvent<@UnsafeVariance SSType>
        get() = _event
        /**
         * Keeps the value passed to the setter standalone by deep copy.
         */
        set(value) { _event = value.deepCopy() }

    val belongingChannel: Long? get() {
        return this.event.belongingChannel
    }
    val midiEventOrNil: SMFMIDIEvent? get() {
        return this.event.midiEventOrNil
    }
    val timeSignatureOrNil: TimeSignature? get() {
        return this.event.timeSignatureOrNil
    }

    open fun belongsTo(channel: Long): Boolean {
        return this.event.belongsTo(channel)
    }

    /**
     * # Memo
     * * When [treatZeroVelocityNoteOnAsNoteOff] is true, even a NoteOn with Velocity = 0
     *   returns true when calling [isNoteOff].
     */
    open fun isNoteOff(treatZeroVelocityNoteOnAsNoteOff: Boolean): Boolean {
        return this.event.isNoteOff(treatZeroVelocityNoteOnAsNoteOff)
    }

    /**
     * How a zero-velocity NoteOn is counted depends on the flag, which is passed on to the wrapped
     * event unchanged.
     */
    open fun isNoteOn(treatZeroVelocityNoteOnAsNoteOff: Boolean): Boolean {
        return this.event.isNoteOn(treatZeroVelocityNoteOnAsNoteOff)
    }

    open fun noteOffOrNil(treatZeroVelocityNoteOnAsNoteOff: Boolean): NoteOff? {
        return this.event.noteOffOrNil(treatZeroVelocityNoteOnAsNoteOff)
    }

    open fun noteOnOrNil(treatZeroVelocityNoteOnAsNoteOff: Boolean): NoteOn? {
        return this.event.noteOnOrNil(treatZeroVelocityNoteOnAsNoteOff)
    }

    /**
     * Only the event is deep copied; the position object is passed along as it is.
     */
    open override fun deepCopy(): PositionalTrackEvent<SSType> {
        return PositionalTrackEvent(this.event.deepCopy(), this.position)
    }

    companion object {
        /**
         * Differs from from only in argument order, position first.
         */
        fun <SSType: SequencerSpecific> at(position: Tick, event: TrackEvent<SSType>): PositionalTrackEvent<SSType> {
            return from(event, position)
        }
        fun <SSType: SequencerSpecific> from(event: TrackEvent<SSType>, position: Tick): PositionalTrackEvent<SSType> {
            // Stores event.deepCopy() rather than the caller's instance, so later changes to the
            // argument do not reach this wrapper.
            return PositionalTrackEvent(event.deepCopy(), position)
        }
    }
}
