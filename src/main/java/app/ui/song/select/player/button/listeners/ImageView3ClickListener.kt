package app.ui.song.select.player.button.listeners

import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongChangeDirection
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectPlayerFragment

/**
 * The song select player's next button: loads the playlist's next song (as the repeat mode picks
 * it) and plays it; OnNextSongButtonTapped then records its index. An empty playlist does nothing.
 */
class ImageView3ClickListener(private val fragment: SongSelectPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val controller = SongRecController.instance
        val continuousPlaybackController = controller.continuousPlaybackController!!
        if (!continuousPlaybackController.hasSongs()) {
            return
        }
        val nextIndex = continuousPlaybackController.getIndexAfter(SelectSongChangeDirection.next)
        controller.songControlSelector!!.loadSong(continuousPlaybackController.playlist[nextIndex], true, false,
            SongSelectPlayerFragment.Companion.OnNextSongButtonTapped(continuousPlaybackController, nextIndex, fragment))
    }
}
