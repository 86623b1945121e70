package app.score

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

interface SelectChordRangeUseCase {
    fun moveToPosition(position: MusicalPosition): io.reactivex.Completable

    fun seekToTime(timeSeconds: Double): io.reactivex.Completable
}
