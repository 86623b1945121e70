/*
 * First step of audio song selection, run once preparation for audio play control reports its
 * result.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class AudioSongSelectListener(val controllerRef: WeakReference<SongControllerEx>, val callback: ((errorCode: KotlinErrorType?) -> Unit)?, val info: SongDataInfo, val autoStart: Boolean) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorCode: KotlinErrorType?) {
        // The controller is held only weakly, so if it has been collected nothing runs at all and
        // the callback never fires.
        controllerRef.get()?.let { songController ->
            if (errorCode == null) {
                // Success selects the song by id and hands on to AudioSongInfoListener with the
                // strong reference obtained here.
                instance.selectSong(info.id, false, AudioSongInfoListener(songController, info, autoStart, callback))
            } else {
                // A preparation error goes straight to the callback without finishing play/stop
                // control.
                callback?.invoke(errorCode)
            }
        }
    }
}
