/*
 * Sets the AB repeat button's icon, enabled state and opacity from the song player status and the
 * AB repeat controller's loop state. The icon comes from a three-entry drawable list indexed by
 * the loop state's ordinal, so the list order must match the order in which the loop states are
 * declared. The button keeps the off icon and stays disabled unless one of the connected statuses
 * below allows otherwise. A disabled button is drawn at half opacity.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayerStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility

/**
 *  ABリピートボタン更新アクション
 */
class ABRepeatButtonAction(fragment: SongMainPlayControlFragment) : () -> Unit {
    /**
     *  fragment
     */
    private val fragment: SongMainPlayControlFragment = fragment

    override fun invoke() {
        val mine = this.fragment
        // Returns without touching the button when the fragment has no context.
        val context = mine.context ?: return
        val recController = SongRecController.instance
        val abRepeatController = recController.abRepeatController!!
        val listOfImages = listOf<Int>(R.drawable.icon_abrepeat_off, R.drawable.icon_abrepeat_on, R.drawable.icon_abrepeat_setup)
        // For example, ordinal 2 selects icon_abrepeat_setup; the list has no entry for ordinals
        // above 2.
        val imageIndex = abRepeatController.loopState.ordinal
        var enabled = false
        var drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.icon_abrepeat_off)!!
        when (SongUtility.getSongPlayerStatus()) {
            SongPlayerStatus.connectedAndCanReadSMFFilal -> {
                if (abRepeatController.isAbRepeatSetup()) {
                    drawable = ContextCompat.getDrawable(context, listOfImages[imageIndex])!!
                    enabled = true
                }
            }
            // For audio songs the loop-state icon is always shown. Enabling depends only on the
            // setup wrapper being done and holding a non-null setup.
            SongPlayerStatus.connectedAndCanReadAudiofile,
            SongPlayerStatus.connectedAndGotAudioFileOutput -> {
                if (mine.songSetupWrapper.isSetupDone && mine.songSetupWrapper.songSetup != null) {
                    enabled = true
                }
                drawable = ContextCompat.getDrawable(context, listOfImages[imageIndex])!!
            }
            // For a MIDI song, enabling also follows the fragment's general song-control
            // enablement.
            SongPlayerStatus.connectedAndSongIsMIDI -> {
                if (abRepeatController.isAbRepeatSetup()) {
                    enabled = mine.isSongControlEnabled()
                    drawable = ContextCompat.getDrawable(context, listOfImages[imageIndex])!!
                }
            }
            else -> {
            }
        }
        mine.abRepeatButton.setImageDrawable(drawable)
        mine.abRepeatButton.isEnabled = enabled
        mine.abRepeatButton.setAlpha( if (mine.abRepeatButton.isEnabled) 1.0f else 0.5f)
    }
}
