/*
 * Turns one complete raw MIDI message into a typed event and hands it to a listener. The first
 * byte selects a StatusType. The matching message type decodes the whole byte list with fromData,
 * MIDIEvent wraps the result, and eventParsed receives it. Parser owns one Notifier and calls
 * notify once per finished message, including single-byte real-time messages, so a caller sets
 * eventParsed on parser.notifier before feeding input.
 */
package com.dalratix.kotlinmidiparserlib.midi

import com.dalratix.kotlinmidiparserlib.midi.message.ActiveSensing
import com.dalratix.kotlinmidiparserlib.midi.message.ChannelPressure
import com.dalratix.kotlinmidiparserlib.midi.message.Continue
import com.dalratix.kotlinmidiparserlib.midi.message.ControlChange
import com.dalratix.kotlinmidiparserlib.midi.message.NoteOff
import com.dalratix.kotlinmidiparserlib.midi.message.NoteOn
import com.dalratix.kotlinmidiparserlib.midi.message.PitchBendChange
import com.dalratix.kotlinmidiparserlib.midi.message.PolyphonicKeyPressure
import com.dalratix.kotlinmidiparserlib.midi.message.ProgramChange
import com.dalratix.kotlinmidiparserlib.midi.message.SongPositionPointer
import com.dalratix.kotlinmidiparserlib.midi.message.SongSelect
import com.dalratix.kotlinmidiparserlib.midi.message.Start
import com.dalratix.kotlinmidiparserlib.midi.message.Stop
import com.dalratix.kotlinmidiparserlib.midi.message.SystemExclusive
import com.dalratix.kotlinmidiparserlib.midi.message.SystemReset
import com.dalratix.kotlinmidiparserlib.midi.message.TimeCodeQuarterFrame
import com.dalratix.kotlinmidiparserlib.midi.message.TimingClock
import com.dalratix.kotlinmidiparserlib.midi.message.TuneRequest
import com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage1
import com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemCommonMessage2
import com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage1
import com.dalratix.kotlinmidiparserlib.midi.message.UndefinedSystemRealTimeMessage2

class Notifier {
    /**
     * Expects messageData to start with its status byte and hold the complete message; the list is
     * only read here, never stored or changed. Empty input, or a first byte that fromByte does not
     * recognise as a status, throws AssertionError before any listener check.
     */
    fun notify(messageData: List<UByte>) {
        if (messageData.isEmpty()) throw AssertionError("messageData is empty")
        val statusType = StatusType.fromByte(messageData[0]) ?: throw AssertionError("messageData is empty")
        // Each branch follows the same pattern. Because decoding happens inside the let, nothing
        // is decoded while eventParsed is null, so malformed data only surfaces once a listener is
        // set.
        when(statusType) {
            // For example, a list starting with a NoteOn status byte is decoded by NoteOn.fromData
            // and wrapped by MIDIEvent.NoteOn.from before the callback runs.
            StatusType.NoteOn -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.NoteOn.from(NoteOn.fromData(messageData))) }
            StatusType.NoteOff -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.NoteOff.from(NoteOff.fromData(messageData))) }
            StatusType.PolyphonicKeyPressure -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.PolyphonicKeyPressure.from(PolyphonicKeyPressure.fromData(messageData))) }
            StatusType.ControlChange -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.ControlChange.from(ControlChange.fromData(messageData))) }
            StatusType.ProgramChange -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.ProgramChange.from(ProgramChange.fromData(messageData))) }
            StatusType.ChannelPressure -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.ChannelPressure.from(ChannelPressure.fromData(messageData))) }
            StatusType.PitchBendChange -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.PitchBendChange.from(PitchBendChange.fromData(messageData))) }
            StatusType.TimecodeQuarterFrame -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.TimeCodeQuarterFrame.from(TimeCodeQuarterFrame.fromData(messageData))) }
            StatusType.SongPositionPointer -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.SongPositionPointer.from(SongPositionPointer.fromData(messageData))) }
            StatusType.SongSelect -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.SongSelect.from(SongSelect.fromData(messageData))) }
            StatusType.UndefinedSystemCommonMessage1 -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.UndefinedSystemCommonMessage1.from(UndefinedSystemCommonMessage1.fromData(messageData))) }
            StatusType.UndefinedSystemCommonMessage2 -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.UndefinedSystemCommonMessage2.from(UndefinedSystemCommonMessage2.fromData(messageData))) }
            StatusType.TuneRequest -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.TuneRequest.from(TuneRequest.fromData(messageData))) }
            StatusType.TimingClock -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.TimingClock.from(TimingClock.fromData(messageData))) }
            StatusType.UndefinedSystemRealTimeMessage1 -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.UndefinedSystemRealTimeMessage1.from(UndefinedSystemRealTimeMessage1.fromData(messageData))) }
            StatusType.Start -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.Start.from(Start.fromData(messageData))) }
            StatusType.Continue -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.Continue.from(Continue.fromData(messageData))) }
            StatusType.Stop -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.Stop.from(Stop.fromData(messageData))) }
            StatusType.UndefinedSystemRealTimeMessage2 -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.UndefinedSystemRealTimeMessage2.from(UndefinedSystemRealTimeMessage2.fromData(messageData))) }
            StatusType.ActiveSensing -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.ActiveSensing.from(ActiveSensing.fromData(messageData))) }
            StatusType.SystemReset -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.SystemReset.from(SystemReset.fromData(messageData))) }
            // Parser appends the trailing end-of-exclusive byte before calling notify, so fromData
            // sees the data between both delimiters plus the delimiters themselves.
            StatusType.SystemExclusive -> eventParsed?.let { it(com.dalratix.kotlinmidiparserlib.midi.MIDIEvent.SystemExclusive.from(SystemExclusive.fromData(messageData))) }
            // End-of-exclusive only closes a system-exclusive message and never starts one. Parser
            // drops a lone end byte instead of passing it here, so reaching this branch throws
            // AssertionError.
            StatusType.EndOfExclusive -> throw AssertionError("")
        }
    }

    /**
     * Listener for decoded events, invoked synchronously inside notify on the caller's thread.
     * While it is null, notify still validates the status byte but decodes and reports nothing.
     */
    var eventParsed: ((MIDIEvent) -> Unit)? = null
}
