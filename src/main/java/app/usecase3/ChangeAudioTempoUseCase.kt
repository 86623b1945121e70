package app.usecase3

import app.filter.SpeedRate
import io.reactivex.Completable

interface ChangeAudioTempoUseCase {
    fun change(value: SpeedRate, changeActual: Boolean): Completable

    fun setDefaultTempo(): Completable
}
