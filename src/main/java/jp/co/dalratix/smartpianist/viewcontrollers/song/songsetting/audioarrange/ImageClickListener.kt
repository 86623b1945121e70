package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import android.view.View

/**
 * The title bar's back button of the arrangement settings (phone layout): goes back to the song
 * settings menu.
 */
class ImageClickListener(private val fragment: SongSettingAudioArrangeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismiss(true)
    }
}
