/*
 * Handles a song error by ignoring the error type and calling playSong on the shared song selector
 * with null and true. ClearSongDoneCallback then completes the emitter, so the stream finishes
 * instead of failing.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song

import io.reactivex.CompletableEmitter
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ClearSongErrorHandler(val emitter: CompletableEmitter) : Function1<KotlinErrorType, Unit> {
    override fun invoke(errorType: KotlinErrorType) {
        // The !! throws if no selector has been set.
        val r = SongRecController.instance.songControlSelector!!
        // Completes the emitter once the song selector has finished
        r.playSong(null, true, ClearSongDoneCallback(
            emitter
        ))
    }
}
