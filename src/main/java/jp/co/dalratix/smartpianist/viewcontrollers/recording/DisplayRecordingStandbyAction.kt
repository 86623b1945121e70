/*
 * Opens the recording standby screen by adding a new RecordingMainFragment over the activity's
 * content view in a back-stack transaction. The activity's lastFragment is switched to the new
 * fragment, and that fragment's close handler restores the previous one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class DisplayRecordingStandbyAction(private val controller: RecordingDisplayWindowController, private val activity: AppCompatActivity, private val onDone: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        val fragment = RecordingMainFragment().also { controller.mainFragment = it }
        val transaction = (activity as CommonActivity).supportFragmentManager.beginTransaction()
        // Background state selects a different set of transitions; the foreground set has no pop
        // animations.
        if (CommonUtility.isAppInBackground) {
            transaction.setCustomAnimations(2130772005, 2130772012, 2130772005, 2130772012)
        } else {
            transaction.setCustomAnimations(2130772004, 2130772004, 0, 0)
        }
        // The old lastFragment is captured before it is overwritten, so closing restores the
        // fragment that was current before.
        fragment.closeHandler = StandbyFragmentCallbackAction(activity, activity.lastFragment)
        activity.apply { lastFragment = fragment }
        transaction.add(android.R.id.content, fragment, "")
        // Adding the transaction to the back stack lets back navigation remove the standby
        // fragment.
        transaction.addToBackStack(null)
        transaction.commit()
        onDone?.invoke()
    }
}
