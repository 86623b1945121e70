/*
 * Refreshes the guide button from the GUIDE_ON_OFF check, the song kind and the player status.
 * When MediaSessionCompat.K2 returns true, the button is visible, shows the on icon only if the
 * song kind supports guide and guide is on, and is enabled only while the status is
 * connectedAndSongIsMIDI. Otherwise the button is hidden with GONE, disabled, and given the off
 * icon at half opacity.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayerStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility

/**
 *  ガイドボタンを更新アクション
 */
class UpdateGuideButtonAction(fragment: SongMainPlayControlFragment) : () -> Unit {

    private val fragment: SongMainPlayControlFragment = fragment

    override fun invoke() {
        val mine = this.fragment
        // No drawable can be loaded without a context, so the update is skipped.
        val context = mine.context ?: return
        if (MediaSessionCompat.K2(Pid.GUIDE_ON_OFF, null, 2)) {
            val recController = SongRecController.instance.songControlSelector!!
            var drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.icon_guide_off)!!
            // If guide is on but the song kind lacks guide support, the off icon still shows.
            if (recController.songKind.isGuideAvailable) {
                if (mine.isGuideOn() ) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.icon_guide_on)!!
                }
            }
            mine.guideButton.setImageDrawable(drawable)
            mine.guideButton.visibility = View.VISIBLE
            mine.guideButton.isEnabled = (SongUtility.getSongPlayerStatus() == SongPlayerStatus.connectedAndSongIsMIDI)
            // Opacity follows the enabled flag: full when enabled, half when disabled.
            mine.guideButton.setAlpha(if (mine.guideButton.isEnabled) 1.0f else 0.5f)
        }
        else {
            mine.guideButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_guide_off))
            mine.guideButton.visibility = View.GONE
            mine.guideButton.isEnabled = false
            mine.guideButton.setAlpha(0.5f)
        }
    }
}
