package app.state

import app.state.SelectionTarget as ChannelValue
import app.state.KeyboardPart2 as ChannelTarget

import app.model2.Progress
import app.model2.SetValue
import app.state.KeyboardPart as ChordEditType
import app.song.MidiInputChannel
import app.song.TrackKind
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * Data class copy() goes through the primary constructor, so the init block below also runs on
 * every copy.
 */
data class RecordingState(
    var recordingMethod: TrackKind = TrackKind.Audio,
    var recordFileName: String = "",
    private var _midiRecordingTargets: SetValue = SetValue(emptySet(), emptySet()),
    var midiChannelAssignedPart: MutableMap<MIDIChannel, ChannelValue> = mutableMapOf(),
    var midiChannelRecordingDataExist: Map<MIDIChannel, ChannelValue> = mutableMapOf(),
    var midiPickerTarget: ChannelTarget? = null,
    var selectedIndexOfPicker: Int? = null,
    var saveRecordedSongProgress: Progress = Progress.initial()
) {
    // Always stores a copy of the assigned value
    var midiRecordingTargets: SetValue
        get() = _midiRecordingTargets
        set(value) {
            _midiRecordingTargets = value.copy()
        }

    init {
        // Replacing the constructor arguments with copies means an instance, and every copy of it,
        // never shares the SetValue or the two maps with whoever passed them in.
        _midiRecordingTargets = _midiRecordingTargets.copy()
        midiChannelAssignedPart = midiChannelAssignedPart.toMutableMap()
        midiChannelRecordingDataExist = midiChannelRecordingDataExist.toMutableMap()
    }

    /**
     * Throws for parts outside the primary and secondary sets. Returns Off when no channel is
     * assigned; if several channels hold the part, the first key in map order wins.
     */
    fun channelFor(part: ChordEditType): MidiInputChannel {
        if (!ChordEditType.Parts.keyboardParts().contains(part) && !ChordEditType.Parts.styleParts().contains(part)) {
            throw AssertionError("指定された part は 録音 非対応です")
        }
        val selected = midiChannelAssignedPart.filterValues { it == ChannelValue.Selected(part) }
        return if (!selected.isEmpty()) {
            MidiInputChannel.fromMidiChannel(selected.keys.first())
        } else {
            MidiInputChannel.Off
        }
    }

    fun pickerTargetFor(channel: MIDIChannel): ChannelTarget? {
        // Throws NullPointerException if the channel has no entry in midiChannelAssignedPart.
        return when (val v = midiChannelAssignedPart[channel]!!) {
            is ChannelValue.Selected -> v.toKeyboardPart()
            ChannelValue.Unselected -> null
        }
    }

    fun supportsTarget(target: ChannelTarget): Boolean {
        return target in midiRecordingTargets.set
    }

    fun recordingMethod(): TrackKind = recordingMethod
    // The recording's file name under the name the recording screens read and set
    var fileName: String
        get() = recordFileName
        set(value) { recordFileName = value }

    // The recording method under the names the recording screens and method use case use
    var trackKind: TrackKind
        get() = recordingMethod
        set(value) { recordingMethod = value }

    fun setMethod(value: TrackKind) { recordingMethod = value }

    // The recording targets, the channels' parts and the channels holding recorded data under the names the model
    // change's initializer sets them by
    var partFormat: SetValue
        get() = midiRecordingTargets
        set(value) { midiRecordingTargets = value }
    var partMap2: MutableMap<MIDIChannel, ChannelValue>
        get() = midiChannelAssignedPart
        set(value) { midiChannelAssignedPart = value }
    var partMap: Map<MIDIChannel, ChannelValue>
        get() = midiChannelRecordingDataExist
        set(value) { midiChannelRecordingDataExist = value }
    // The method, the file name and the save progress under the names the recording save reads and sets them by
    fun kind(): TrackKind = recordingMethod
    fun songName(): String = recordFileName
    fun setSaveProgress(value: Progress) { saveRecordedSongProgress = value }
    // The MIDI recording's stop runs under the save progress: set by the name the MIDI recording sets it by
    fun setProgress(value: Progress) { saveRecordedSongProgress = value }
    // The recording targets under the name the recording checks the style part by
    val partSetting: SetValue
        get() = midiRecordingTargets
    // The channels' parts in the call form the channel part filter reads them by
    fun MIDIchannelPartMap(): Map<MIDIChannel, ChannelValue> = midiChannelAssignedPart
    // rec part: the recorded file and its info, which the record main screen clears on entry (RecordMainAction);
    // nothing else in the tree sets or reads them
    private var recordedFile: Any? = null
    private var recordedInfo: Any? = null
    fun setRecordedFile(value: Any?) { recordedFile = value }
    fun setRecordedInfo(value: Any?) { recordedInfo = value }
    // rec part: whether the instrument holds recorded data on a channel (RecPartStatusProvider reads it on entry), kept
    // as MusicComponentApi.getPartMap keeps the model's defaults: the channel's assigned part where data exists
    fun setRecEnabled(channel: MIDIChannel, dataExists: Long) {
        val value = if (dataExists != 0L) midiChannelAssignedPart[channel] ?: ChannelValue.Unselected else ChannelValue.Unselected
        midiChannelRecordingDataExist = midiChannelRecordingDataExist + (channel to value)
    }
    // Whether each channel holds recorded data (a channel's entry in the data map is its part while it does, else
    // Unselected), as the MIDI recording screen reads it (KeyboardLayerPanels; part recui)
    val channelHasData: Map<MIDIChannel, Boolean>
        get() = midiChannelRecordingDataExist.mapValues { it.value is ChannelValue.Selected }
    // The channels' recording targets and whether a track is among the recording targets,
    // under the names the value check reads them by
    val channelTargets: Map<MIDIChannel, ChannelValue>
        get() = midiChannelAssignedPart

    fun contains(track: ChannelTarget?): Boolean = track != null && supportsTarget(track)
}
