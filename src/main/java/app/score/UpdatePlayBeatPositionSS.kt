package app.score

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

/**
 * Moves the score's play position, to a musical position or to a time in seconds.
 */
interface UpdatePlayBeatPositionSS {
    fun moveToPosition(position: MusicalPosition): io.reactivex.Completable

    fun seekToTime(timeSeconds: Double): io.reactivex.Completable

    /** seekToTime under the name the audio position follower calls it by. */
    fun update(timeSeconds: Double): io.reactivex.Completable = seekToTime(timeSeconds)
}
