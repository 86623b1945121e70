package app.ui.song.select.player.button.listeners

import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectPlayerFragment

/**
 * The song select player's previous button: the song's top and current measures go to the
 * player's OnPrevSongButtonTapped, which goes back to the top of the song, or to the previous song
 * when the song has not gone three measures yet. Input stays locked until the measures are read.
 */
class ImageView1ClickListener(private val fragment: SongSelectPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val controller = SongRecController.instance
        val positionController = controller.midiSongPositionController!!
        val onPrevSongButtonTapped = SongSelectPlayerFragment.Companion.OnPrevSongButtonTapped(
            fragment, controller.songControlSelector!!, positionController, controller.continuousPlaybackController!!)
        InteractionLockManager.shared.lock()
        positionController.getSongTimes { top, _, current -> onPrevSongButtonTapped(top, current) }
    }
}
