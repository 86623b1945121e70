package app.usecase3

import app.song.SongItem
import io.reactivex.Completable

interface ChangeAudioEQUseCase {
    fun setEnabled(value: Boolean): Completable

    fun setCurrent(song: SongItem): Completable
}
