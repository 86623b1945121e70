/*
 * Runs on the UI thread before a demo download: it takes the interaction lock, adds the overlay
 * across the activity's screen, and starts the spinner inside it. DownloadAudioDemoHideOverlay
 * undoes these steps in reverse order.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.widget.RelativeLayout
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView

internal class DownloadAudioDemoShowOverlay(private val activity: CommonActivity, private val overlay: RelativeLayout, private val activityIndicatorView: UIActivityIndicatorView) : () -> Unit {
    override fun invoke() {
        InteractionLockManager.shared.lock()
        CommonUI.addFullScreenView(activity, overlay)
        activityIndicatorView.startAnimating()
    }
}
