/*
 * Undoes DownloadAudioDemoShowOverlay step by step: it stops the spinner, removes the full-screen
 * overlay from the activity, and releases the interaction lock. Unlocking last keeps input blocked
 * until the overlay is gone.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.widget.RelativeLayout
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView

internal class DownloadAudioDemoHideOverlay(private val activityIndicatorView: UIActivityIndicatorView, private val activity: CommonActivity, private val overlay: RelativeLayout) : () -> Unit {
    override fun invoke() {
        activityIndicatorView.stopAnimating()
        CommonUI.removeFullScreenView(activity, overlay)
        InteractionLockManager.shared.unlock()
    }
}
