/*
 * Runs after the recording main fragment has closed. It may send the current screen back to song
 * main, clears the controller's main fragment, and finishes any activity other than MainActivity
 * after dismissing its popups. Last, it shows the requested recording alert, so the alert is
 * requested only after that activity has been told to finish.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingDisplayWindowController
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPDFBaseFragment

class CommonMenuFragmentRecordingPopCloseRequestInnerLambda(
    private val controller: RecordingDisplayWindowController,
    private val alertID: RecAlertID?
) : () -> Unit {
    override fun invoke() {
        val activity = ActivityStore.currentActivity
        val fragment = activity?.currentFragment

        // Navigation to song main is posted to the UI thread only when a PDF-based song screen is
        // showing and the selected song kind is not pdf. Reading the kind requires
        // songControlSelector to be non-null.
        if (fragment is SongMainPDFBaseFragment) {
            val songKind = SongRecController.instance.songControlSelector!!.songKind
            if (songKind != SelectSongKind.pdf) {
                CommonUtility.runOnUiThread(CommonMenuFragmentRecordingPopCloseRequestCallback)
            }
        }

        // 大元のFragment参照をnilにする
        controller.mainFragment = null

        // The current activity is read again after the main fragment reference is cleared.
        // MainActivity is left open, while any other activity dismisses its popups and finishes.
        val currentActivity = ActivityStore.currentActivity
        if (currentActivity != null && currentActivity !is MainActivity) {
            currentActivity.dismissPopupsAndFinish()
        }

        // アラートIDが指定されていたら表示する
        if (alertID != null) {
            RecordingAlertManager.sharedInstance.showRecAlert(alertID)
        }
    }
}
