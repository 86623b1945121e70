/*
 * Handles the result of selectBralaNo for songs whose type ordinal is 7.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class SongSelectControlErrorCallback(val controller: SongControllerEx, val info: SongDataInfo, val callback: ((errorCode: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorCode: KotlinErrorType?) {
        if (errorCode == null) {
            // On success the controller and song go to MediaSessionCompat.Y4, and its completion
            // reports through SongSelectControlDoneCallback.
            MediaSessionCompat.Y4(controller, info, false, SongSelectControlDoneCallback(callback), 2, null)
        } else {
            // Errors skip finishPlayStopControl and go straight to the callback.
            callback?.invoke(errorCode)
        }
    }
}
