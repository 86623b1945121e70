/*
 * Restores the activity's lastFragment to the fragment captured when the standby screen opened;
 * DisplayRecordingStandbyAction sets it as the close handler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

internal class StandbyFragmentCallbackAction(private val activity: AppCompatActivity, private val fragment: CommonFragment?) : () -> Unit {
    override fun invoke() {
        (activity as CommonActivity).apply { lastFragment = fragment }
    }
}
