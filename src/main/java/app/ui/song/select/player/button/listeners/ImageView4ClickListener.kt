package app.ui.song.select.player.button.listeners

import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRepeatMode
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectPlayerFragment

/**
 * The song select player's repeat button: steps the continuous playback to its next repeat mode,
 * in SongRepeatMode's order, rebuilds the playlist for it (a shuffle reorders it) and shows it.
 */
class ImageView4ClickListener(private val fragment: SongSelectPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val controller = SongRecController.instance.continuousPlaybackController!!
        val modes = SongRepeatMode.values()
        controller.repeatMode = modes[(controller.repeatMode.ordinal + 1) % modes.size]
        controller.rebuildPlaylist()
        fragment.updateSongRepeatModeButton()
    }
}
