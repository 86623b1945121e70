/*
 * Declares one method taking a Boolean and returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import io.reactivex.Completable

interface ChangeShowChordScreenLyricUC {
    fun changeShowChordScreenLyric(playing: Boolean): Completable
}
