package app.recording

import app.song.TrackKind
import io.reactivex.Completable

/** Changes the recording method (audio or MIDI). */
interface ChangeRecordingMethodUseCase {
    fun change(value: TrackKind): Completable

    fun confirmMidiNewRec(): Completable
}
