/*
 * Initializes the song display while the fragment is still alive and active. It reloads the AB
 * repeat loop state from storage and sets up the play time slider according to the song player
 * status, then refreshes the player objects. Both MIDI statuses set up the slider directly. Audio
 * statuses and every other status post a setup action or a disable action to the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayerStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 *  初期化時画面表示アクション
 */
class InitializeDisplayAction(fragment: WeakReference<SongMainPlayControlFragment>) : () -> Unit {
    /**
     *  fragment
     */
    private val fragmentRef: WeakReference<SongMainPlayControlFragment> = fragment

    override fun invoke() {
        // The fragment is held weakly, so a late call ends quietly once the fragment is gone.
        val mine = this.fragmentRef.get() ?: return
        if (!mine.isActive) return
        // The loop state is reloaded on every initialization, whatever the player status.
        SongRecController.instance.abRepeatController!!.updateLoopStateFromStorage()
        when (SongUtility.getSongPlayerStatus()) {
            SongPlayerStatus.connectedAndCanReadSMFFilal -> {
                mine.setupPlayTimeSliderForMidi()
            }
            SongPlayerStatus.connectedAndCanReadAudiofile,
            SongPlayerStatus.connectedAndGotAudioFileOutput -> {
                CommonUtility.runOnUiThread(
                        SetupPlayTimeSliderWithAudioSongAction(mine)
                )
            }
            SongPlayerStatus.connectedAndSongIsMIDI -> {
                mine.setupPlayTimeSliderForMidi()
            }
            else -> {
                CommonUtility.runOnUiThread(
                        PlayTimeSliderWithDisableAction(mine)
                )
            }
        }
        // The posted slider actions also call updatePlayerObjects when they run.
        mine.updatePlayerObjects()
    }

}
