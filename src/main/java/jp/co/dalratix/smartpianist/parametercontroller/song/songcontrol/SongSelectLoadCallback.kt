/*
 * Given to selectBralaNo by SongSelectAction for ordinal 7. A null error leads to
 * MediaSessionCompat.Y4 with the song info and a SongSelectNullErrorCallback. Any other error goes
 * straight to the callback, with no handleSongError step.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SongSelectLoadCallback(private val controller: SongControlSelectorInternal, private val info: SongDataInfo, private val callback: ((error: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {

        if (error == null) {
            MediaSessionCompat.Y4(controller, info, false, SongSelectNullErrorCallback(callback), 2, null)
        } else {
            callback?.invoke(error)
        }
    }
}
