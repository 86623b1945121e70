/*
 * Takes the interaction lock, adds the click-absorbing layer with its spinner over the whole
 * activity and starts the spinner. DownloadAudioDemoHideLockCallback reverses each of these steps
 * once the download reports.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView

class DownloadAudioDemoShowLockCallback(private val activity: FragmentActivity, private val layout: RelativeLayout, private val view: UIActivityIndicatorView) : () -> Unit {
    override fun invoke() {
        InteractionLockManager.shared.lock()
        CommonUI.addFullScreenView(activity, layout)
        view.startAnimating()
    }
}
