package app.recording

import app.state.KeyboardPart2
import io.reactivex.Completable

/** Changes the MIDI recording targets, their channels and the channel pickers. */
interface ChangeMIDIRecordingUC {
    fun setSelectedChannelIndex(index: Long): Completable

    fun toggleRecordingTargetPartLayer(): Completable

    fun toggleDisplayedPicker(recordingTarget: KeyboardPart2): Completable

    fun toggleRecordingTargetStyle(): Completable

    fun toggleRecordingTargetPartMain(): Completable

    fun toggleRecordingTargetPartLeft(): Completable

    fun hideAllPicker(): Completable
}
