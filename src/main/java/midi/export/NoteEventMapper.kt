/*
 * Converts arranged note events into MIDI note-on and note-off track events, one output per input
 * in the same order. Each event's timing becomes ticks offset by startTick, its hand chooses the
 * channel, and its note's MIDI number becomes the pitch. No pairing of on and off events is
 * checked.
 */
package midi.export

import app.ralrerix.NoteEvent
import app.ralrerix.StereoSide
import app.ralrerix.Toggle
import com.dalratix.kotlinmidiparserlib.midi.message.NoteOff
import com.dalratix.kotlinmidiparserlib.midi.message.NoteOn
import com.dalratix.kotlinmidiparserlib.smf.SMFMIDIEvent
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import com.dalratix.kotlinmidirulelib.midiNoteNumber

internal class NoteEventMapper {

    fun toNoteEvents(
        arrangedNotes: List<NoteEvent>,
        tickConverter: TickConverter,
        startTick: Long,
    ): List<PositionalTrackEvent> = arrangedNotes.map { noteEvent ->
        toEvent(tickConverter, startTick, noteEvent)
    }

    /**
     * The hand is carried only as the channel: right-hand notes go to channel 0 and left-hand
     * notes to channel 1.
     */
    private fun handCode(noteEvent: NoteEvent): UByte = when (noteEvent.hand) {
        StereoSide.Right -> 0u
        StereoSide.Left -> 1u
    }

    private fun noteOffEvent(
        tick: Long,
        handCode: UByte,
        pitchCode: UByte,
    ): PositionalTrackEvent {
        // Velocity is fixed at zero for every note-off.
        val off = NoteOff(
            channel = handCode.toLong(),
            note = pitchCode.toLong(),
            velocity = 0,
        )

        return PositionalTrackEvent.at(tick, TrackEvent.Midi.from(SMFMIDIEvent.NoteOff.from(off)))
    }

    private fun noteOnEvent(
        tick: Long,
        handCode: UByte,
        pitchCode: UByte,
    ): PositionalTrackEvent {
        // Velocity is fixed at 1, so every note-on carries the same velocity whatever the input.
        val on = NoteOn(
            channel = handCode.toLong(),
            note = pitchCode.toLong(),
            velocity = 1,
        )

        return PositionalTrackEvent.at(tick, TrackEvent.Midi.from(SMFMIDIEvent.NoteOn.from(on)))
    }

    private fun toEvent(
        tickConverter: TickConverter,
        startTick: Long,
        noteEvent: NoteEvent,
    ): PositionalTrackEvent {
        // Example: with startTick 480 and a timing that converts to 960 ticks, the event lands at
        // tick 1440.
        val tick = startTick + tickConverter.quarterNotesToTicks(noteEvent.timing)
        val handCode = handCode(noteEvent)
        val pitchCode = noteEvent.note.midiNoteNumber.toUByte()
        return when (noteEvent.type) {
            Toggle.On -> noteOnEvent(
                tick = tick,
                handCode = handCode,
                pitchCode = pitchCode,
            )

            Toggle.Off -> noteOffEvent(
                tick = tick,
                handCode = handCode,
                pitchCode = pitchCode,
            )
        }
    }
}
