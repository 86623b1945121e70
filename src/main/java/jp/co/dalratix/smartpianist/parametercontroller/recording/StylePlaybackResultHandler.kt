/*
 * Filters a style playback result before passing it to the caller. Success and most errors go
 * through unchanged. ERROR_TYPE_EXECUTION_ERROR is turned into success when MediaSessionCompat.N1
 * for the controller returns SongControlStatus.recording.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StylePlaybackResultHandler(private val controller: RecordingController, private val callback: (KotlinErrorType?) -> Unit): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if(error == null) {
            callback(error)
        } else if (error == KotlinErrorType.ERROR_TYPE_EXECUTION_ERROR) {
            if (MediaSessionCompat.N1(controller) == SongControlStatus.recording)  {
                callback(null)
            } else {
                callback(error)
            }
        } else {
            // Any other error is never suppressed.
            callback(error)
        }
    }
}
