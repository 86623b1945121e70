/*
 * Final step of preset song selection, run on the UI thread after the file check.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class PresetSongStartCallback(val autoStart: Boolean, val callback: ((errorCode: KotlinErrorType?) -> Unit)?, val error: KotlinErrorType?, val info: SongDataInfo, val controller: SongControllerEx) : () -> Unit {
    override fun invoke() {
        // autoStart here holds the Boolean result of the file check, not the caller's auto-start
        // flag.
        if (autoStart) {
            // When there is an error, null is passed in place of the song; in both cases
            // PresetSongErrorCallback later reports the captured error.
            MediaSessionCompat.Y4(controller, if (error == null) {
                info
            } else {
                null
            }, false, PresetSongErrorCallback(callback, error), 2, null)
        } else {
            // Without auto start, the error, or null for success, is reported right away.
            callback?.invoke(error)
        }
    }
}
