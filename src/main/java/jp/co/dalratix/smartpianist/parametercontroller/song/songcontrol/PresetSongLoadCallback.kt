/*
 * Completion step that branches on loadFlag. When loadFlag is set, it passes the song info to
 * MediaSessionCompat.Y4, or null in its place if an error was captured, together with a
 * PresetSongNullErrorCallback that carries the captured error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class PresetSongLoadCallback(private val loadFlag : Boolean, private val callback: ((error: KotlinErrorType?) -> Unit)?, private val error: KotlinErrorType?, private val info: SongDataInfo, private val controller: SongControlSelectorInternal) : () -> Unit {
    override fun invoke() {
        if (loadFlag) {
            MediaSessionCompat.Y4(controller, if (error == null) {
                info
            } else {
                null
            }, false, PresetSongNullErrorCallback(callback, error), 2, null)
        } else {
            // Without loadFlag, the captured error, or null, goes straight to the caller.
            callback?.invoke(error)
        }
    }
}
