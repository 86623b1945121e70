package app.recording

import app.dialog.MidiControlSurface
import app.state.SelectionTarget
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.Single

// The instrument's reads of a channel's recorded data and rec part, under the names the recording
// entry's status read (RecPartStatusProvider) calls them by
fun MidiControlSurface.observeRecEnabled(channel: MIDIChannel): Single<Long> =
    getMIDISongRecDestinationExistenceOfData(channel)

fun MidiControlSurface.observeRecPart(channel: MIDIChannel): Single<SelectionTarget> =
    getMidiSongRecPart(channel).map { SelectionTarget.Selected(it) }
