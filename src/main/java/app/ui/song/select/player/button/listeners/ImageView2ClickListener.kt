/*
 * Toggles song playback through the shared song controller's selector. The playing flag, read at
 * click time, picks stop or play. The completion callback reports success, and passes the error on
 * only when the call failed.
 */
package app.ui.song.select.player.button.listeners

import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectPlayerFragment
import jp.co.dalratix.smartpianistcore.isSuccess

/** The song select player's play/stop button: plays the current song, or stops it while it plays. */
class ImageView2ClickListener(private val fragment: SongSelectPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The controller must already have a selector; the !! throws otherwise.
        val selector = SongRecController.instance.songControlSelector!!
        val status = if (selector.isPlaying) SongPlayStatus.stop else SongPlayStatus.play
        // On success the callback hands OnPlayStopButtonTapped true and a null error, on failure
        // false and the error itself.
        selector.setPlayStatus(status, true) { error ->
            SongSelectPlayerFragment.Companion.OnPlayStopButtonTapped(error.isSuccess(), if (error.isSuccess()) null else error)
        }
    }
}
