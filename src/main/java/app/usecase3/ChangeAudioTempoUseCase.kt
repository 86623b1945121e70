package app.usecase3

import app.filter.SpeedRate
import io.reactivex.Completable

/**
 * The audio song's tempo; the song tempo presenter calls it as a PlaylistState: setPlaylist
 * changes the tempo, clear sets the default.
 */
interface ChangeAudioTempoUseCase : PlaylistState {
    fun change(value: SpeedRate, changeActual: Boolean): Completable

    fun setDefaultTempo(): Completable

    override fun setPlaylist(speed: SpeedRate, loop: Boolean): Completable = change(speed, loop)

    override fun clear(): Completable = setDefaultTempo()
}
