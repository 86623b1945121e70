/*
 * Function0 callback that, while the weakly referenced SongController is still reachable, applies
 * the song's audio EQ through SongUtility and passes the controller, song info, flag and
 * completion lambda on to an AudioEqSetCallback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

class SongSelectFinishedAction(
    private val controllerRef: WeakReference<SongController>,
    private val songInfo: SongDataInfo,
    private val flag: Boolean,
    private val controller: SongController,
    private val onFinished: () -> Unit
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
        // If the referenced controller has been garbage-collected, nothing runs here, and
        // onFinished is not invoked either.
        controllerRef.get()?.let { ctrl ->
            SongUtility.setAudioEqForSong(
                songInfo,
                AudioEqSetCallback(
                    ctrl,
                    songInfo,
                    flag,
                    controller,
                    onFinished
                )
            )
        }
    }
}
