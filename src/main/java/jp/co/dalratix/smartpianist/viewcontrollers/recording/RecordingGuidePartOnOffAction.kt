/*
 * Checks the guide parts' on/off state when song recording is available, handing the check to a
 * queued GuidePartOnOffTask whose callback is a GuidePartOnOffAction; otherwise it refreshes the
 * fragment's display at once.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.GuidePartOnOffTask
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class RecordingGuidePartOnOffAction(private val fragmentRef: WeakReference<RecordingMainFragment>) : (() -> Unit) {
    override fun invoke() {
        val fragment = fragmentRef.get()
        // If the fragment is gone or getContext() returns null, nothing is queued and the display is not
        // refreshed.
        if (fragment == null || fragment.getContext() == null) {
            return
        }

        // Read before the availability check, so a missing selector throws even on the path that
        // only calls updateDisplay.
        val partController = SongRecController.instance.recordingControlSelector!!.partController
        if (RecordingPartUtility.isSongRecordingAvailable()) {
            // The task holds the part controller only weakly, while the callback is given the
            // controller and the fragment directly.
            val onOffChangedCallback = GuidePartOnOffAction(partController, fragment)
            //GuidePartOnOffチェック
            CommonUtility.runOnUiThread(GuidePartOnOffTask(WeakReference(partController), onOffChangedCallback))
        } else {
            fragment.updateDisplay()
        }
    }
}
