/*
 * Starts closing the recording display's main fragment, but only while the menu fragment is still
 * alive. It hands over an inner lambda carrying the alert ID, which runs after the close.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID

class CommonMenuFragmentRecordingPopCloseRequestLambda(
    private val weakFragment: WeakReference<CommonMenuFragment>,
    private val alertID: RecAlertID?
) : () -> Unit {
    override fun invoke() {
        val fragment = weakFragment.get() ?: return

        // Requires the recording display window controller to be set. If its main fragment is
        // null, nothing is closed and no alert is shown.
        val recordingControl = SongRecController.instance.recordingDisplayWindowController!!
        val mainFragment = recordingControl.mainFragment

        if (mainFragment != null) {
            mainFragment.closeFragment(
                true,
                CommonMenuFragmentRecordingPopCloseRequestInnerLambda(recordingControl, alertID)
            )
        }
    }
}
