package app.recording

import io.reactivex.Completable

/**
 * Stops what plays before a recording is entered: everything running, the session mode where the
 * recording asks for it, and the A-B repeat, style backing and tempo that remain. Written from its
 * implementer, StopAllActions.
 */
interface ChordState {
    fun toIdleMode(modeAndMethod: RecordingState): Completable

    fun stopForMode(modeAndMethod: RecordingState): Completable

    fun stopAll(): Completable
}
