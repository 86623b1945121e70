/*
 * Wraps a no-argument callback that completes the given Completable emitter when it is invoked.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song

import io.reactivex.CompletableEmitter

class ClearSongDoneCallback(val emitter: CompletableEmitter) : Function0<Unit> {
    override fun invoke() {
        emitter.onComplete()
    }
}
