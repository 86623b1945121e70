/*
 * Declares one method taking a Boolean and returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import io.reactivex.Completable

interface ChangeAudioSongPlayingUC {
    fun changeAudioSongPlaying(playing: Boolean): Completable
}
