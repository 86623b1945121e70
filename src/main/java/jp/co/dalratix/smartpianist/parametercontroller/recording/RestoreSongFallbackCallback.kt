/*
 * Is passed to playSong on the path with no saved song info, and when invoked it calls H4 on the
 * shared SongSetupWrapper with null info, then runs the optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper

class RestoreSongFallbackCallback constructor(
    private val callback: (() -> Unit)? // コールバック
) : () -> Unit {
    override fun invoke() {
        MediaSessionCompat.H4(SongSetupWrapper.shared, null, false, 2, null)
        callback?.invoke()
    }
}
