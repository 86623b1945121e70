package app.usecase3

import app.song.SongItem
import io.reactivex.Completable

/**
 * The audio song's EQ; its callers take it as a CurrentSong.
 */
interface ChangeAudioEQUseCase : CurrentSong {
    override fun setEnabled(value: Boolean): Completable

    override fun setCurrent(song: SongItem): Completable
}
