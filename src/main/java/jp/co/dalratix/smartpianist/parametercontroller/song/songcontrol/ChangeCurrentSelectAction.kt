/*
 * Runs as a no-argument function object once a song selection has been made, and decides whether
 * to just finish the selection or to first pass a play status to MediaSessionCompat.W4. Every exit
 * path calls finishSelection with controllerSelf and the callback. It passes the incoming error,
 * null, or the error reported back by W4. If the weakly held controller has been collected, the
 * method returns at once and the callback is never invoked.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ChangeCurrentSelectSongAction.Companion.finishSelection

class ChangeCurrentSelectAction(
    private val controllerRef: WeakReference<out SongControlSelectorInternal>,
    private val errorType: KotlinErrorType?,
    private val autoStart: Boolean,
    private val keepPlaying: Boolean,
    private val owner: SongControlSelectorInternal,
    private val songInfo: SongDataInfo,
    private val controllerSelf: SongControlSelectorInternal,
    private val callback: ((KotlinErrorType?) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        val controller = controllerRef.get() ?: return

        // An earlier error takes priority over every other check and is passed through unchanged.
        if (errorType != null) {
            finishSelection(controllerSelf, callback, false, errorType)
            return
        }

        // Only the case where autoStart and keepPlaying are both true continues. For example,
        // autoStart true with keepPlaying false finishes with no error.
        if (!autoStart || !keepPlaying) {
            finishSelection(controllerSelf, callback, false, null)
            return
        }

        if (controller.currentSong == null) {
            finishSelection(controllerSelf, callback, false, null)
            return
        }

        if (!SongUtility.canUseSongControl(songInfo)) {
            finishSelection(controllerSelf, callback, false, null)
            return
        }

        // The third argument to finishSelection is false on every path. Any error returned by W4
        // is shown as an alert before it is passed on to the callback.
        MediaSessionCompat.W4(controller, SongPlayStatus.play, false, { error: KotlinErrorType? ->
            if (error != null) {
                ErrorAlertManager.sharedInstance.showErrorAlert(error)
            }
            finishSelection(controllerSelf, callback, false, error)
        }, 2, null)
    }
}
