/*
 * Runs after the audio controller has selected a song and carries the outcome on toward the
 * caller's callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class AudioSongAutoStartListener(val controller: SongControllerEx, val autoStart: Boolean, val info: SongDataInfo, val callback: ((errorCode: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorCode: KotlinErrorType?) {
        if (errorCode == null) {
            // A null error means success, so the song goes on to MediaSessionCompat.Y4, whose
            // completion reports null to the callback.
            MediaSessionCompat.Y4(controller, info, false, AudioSongDoneCallback(callback), 2, null)
        } else {
            // On failure, play/stop control is finished using the autoStart flag, and the error it
            // reports back is forwarded.
            SongControllerEx.finishPlayStopControl(controller, autoStart, errorCode, AudioSongFinishCallback(callback))
        }
    }
}
