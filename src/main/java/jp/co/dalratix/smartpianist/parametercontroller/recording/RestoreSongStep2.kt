/*
 * Calls H4 on the shared SongSetupWrapper with a null song data argument, then the optional
 * callback. RestoreSongStep3 uses it as the completion of playSong.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper

class RestoreSongStep2(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        MediaSessionCompat.H4(SongSetupWrapper.shared, null, false, 2, null)
        callback?.invoke()
    }
}
