package app.recording

import app.model2.SetValue
import app.song.MidiInputChannel
import app.state.KeyboardPart
import app.state.KeyboardPart2
import app.state.SelectionTarget
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * Builds the MIDI recording's channel parts and targets from the recording state: the values
 * MidiRecordingControl sends to the instrument and writes to the state. Written from its
 * implementer, ChannelMapperImpl.
 */
interface ChannelMapper {
    fun getChannelMap(): MutableMap<MIDIChannel, SelectionTarget>

    fun updateStyleChannels(): MutableMap<MIDIChannel, SelectionTarget>

    fun buildTargetStatus(target: KeyboardPart2): SetValue

    fun buildStyleStatus(): SetValue

    fun mapPartToChannel(ch: MidiInputChannel, part: KeyboardPart, target: KeyboardPart2): Map<MIDIChannel, SelectionTarget>

    fun withPartChannel(ch: MidiInputChannel, part: KeyboardPart): MutableMap<MIDIChannel, SelectionTarget>

    fun buildChannelChange(ch: MidiInputChannel, target: KeyboardPart2): SetValue

    fun mapPartTarget(part: KeyboardPart, target: KeyboardPart2): Map<MIDIChannel, SelectionTarget>

    fun getStyleChannelMap(): Map<MIDIChannel, SelectionTarget>
}
