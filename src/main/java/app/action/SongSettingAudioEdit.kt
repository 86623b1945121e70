package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface SongSettingAudioEdit {
    fun enterSongMode(): Completable
    fun exitSongMode(): Completable

    fun enter(): Completable = enterSongMode()
    fun exit(): Completable = exitSongMode()
}
