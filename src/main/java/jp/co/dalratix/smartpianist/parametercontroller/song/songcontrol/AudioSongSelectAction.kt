/*
 * Entry step for audio song types, handed to SongUtility.prepareForAudioSongPlayControl by
 * SongSelectAction.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class AudioSongSelectAction(private val controllerRef: WeakReference<out SongControlSelectorInternal>, private val callback: ((error: KotlinErrorType?) -> Unit)?, private val info: SongDataInfo) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorA: KotlinErrorType?) {

        // The controller is held weakly, so if it has been collected the chain stops here and the
        // callback is never called.
        val controller = controllerRef.get() ?: return

        if (errorA == null) {
            instance.selectSong(info.id, false, AudioSongLoadCallback(controller, callback, info))
        } else {
            // A preparation error skips song selection and handleSongError and goes straight to
            // the caller.
            callback?.invoke(errorA)
        }
    }
}
