/*
 * Implements the song-clear use case as a Completable built from the shared SongClearOnSubscribe
 * instance.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song

import smartpianist.support.lambdas.interfaceadapter.impl.callbacks.song.SongClearOnSubscribe
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.usecase.song.ClearSongUCZANTEI

class ClearSongUCZANTEIImpl : ClearSongUCZANTEI {
    override fun clear(): Completable {
        // create runs that instance's subscribe logic again for each subscriber.
        return Completable.create(SongClearOnSubscribe.instance)
    }
}
