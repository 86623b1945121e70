/*
 * After a song select completes, plays the song with false and an AudioSongSelectFinished
 * completion, or routes the error to handleSongError.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ReceiveSongSelectForAudioAction(
    val controllerRef: WeakReference<SongControllerEx>,
    val songInfo: SongDataInfo
) : (KotlinErrorType?) -> Unit {
    override fun invoke(err: KotlinErrorType?) {
        // If the controller has been collected, both playing and error handling are skipped.
        val controller = controllerRef.get() ?: return
        if (err == null) {
            val playSelect = AudioSongSelectFinished(
                null,
                songInfo,
                controller
            )
            controller.playSong(songInfo, false, playSelect)
        } else {
            controller.handleSongError(err, null)
        }
    }

}
