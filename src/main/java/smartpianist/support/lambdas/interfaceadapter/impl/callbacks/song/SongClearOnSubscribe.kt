/*
 * Adapts the callback of SongUtility.clearCurrentSelectSong to an RxJava Completable: subscribe
 * passes the emitter into the callback, which completes it when the error is null and fails it
 * otherwise.
 */
package smartpianist.support.lambdas.interfaceadapter.impl.callbacks.song

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/** Clears the selected song (SongUtility.clearCurrentSelectSong); its error fails the subscription. */
class SongClearOnSubscribe private constructor() : CompletableOnSubscribe {

    companion object {
        /**
         * Holds no state, so one shared instance serves every subscription.
         */
        val instance = SongClearOnSubscribe()
    }

    override fun subscribe(emitter: CompletableEmitter) {
        SongUtility.clearCurrentSelectSong { error: KotlinErrorType? ->
            if (error == null) emitter.onComplete() else emitter.onError(error.toException())
        }
    }
}
