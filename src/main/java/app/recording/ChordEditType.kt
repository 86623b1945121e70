package app.recording

import io.reactivex.Completable
import recording.RecordMode

/**
 * Enters a recording: a new recording or an overdub, or the new recording the user agreed to.
 * Written from its implementer, EntryRecordingUseCase.
 */
interface ChordEditType {
    fun entryNewRecConfirmOk(): Completable

    fun entryRecording(recordingMode: RecordMode): Completable
}
