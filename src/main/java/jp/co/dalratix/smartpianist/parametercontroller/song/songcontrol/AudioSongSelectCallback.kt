/*
 * Passed as the callback of the audio controller's selectSong. On a null error it passes the
 * controller, the song info and an AudioSongNullErrorCallback to MediaSessionCompat.Y4. An error
 * goes through handleSongError, and AudioSongErrorForwarderC then reports the original error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class AudioSongSelectCallback(private val controller: SongControlSelectorInternal, private val info: SongDataInfo, private val callback: ((error: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorB: KotlinErrorType?) {
        if (errorB == null) {
            MediaSessionCompat.Y4(controller, info, false, AudioSongNullErrorCallback(callback), 2, null)
        } else {
            controller.handleSongError(errorB, AudioSongErrorForwarderC(callback, errorB))
        }
    }
}
