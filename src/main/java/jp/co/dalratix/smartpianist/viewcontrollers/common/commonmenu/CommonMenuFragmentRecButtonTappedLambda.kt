/*
 * Releases the shared interaction lock, then asks the recording window controller to run recording
 * control in overwrite mode. It passes the menu fragment's host activity and main app type, and
 * CommonMenuFragmentRecButtonTappedCallback dismisses the progress display when the call
 * completes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingDisplayWindowController

class CommonMenuFragmentRecButtonTappedLambda(
    private val controller: RecordingDisplayWindowController,
    private val fragment: CommonMenuFragment
) : () -> Unit {
    override fun invoke() {
        // The unlock comes first and does not depend on how recordingControl ends.
        InteractionLockManager.shared.unlock()
        
        controller.recordingControl(
            fragment.activity as AppCompatActivity,
            fragment.mainAppType,
            RecordingMode.overWrite,
            CommonMenuFragmentRecButtonTappedCallback
        )
    }
}
