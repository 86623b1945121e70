package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import android.view.View
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMasterFragment

/**
 * The title bar's done button of the arrangement settings: closes the song settings through the
 * menu that holds the screen.
 */
class TitleClickListener(private val fragment: SongSettingAudioArrangeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.parentFragment as? SongSettingMasterFragment)?.handleDoneTapped(v)
    }
}
