/*
 * Undoes DownloadAudioDemoShowLockCallback once the download reports back: it stops the spinner,
 * removes the full-screen layer from the activity and releases the interaction lock. Each show
 * should therefore be paired with one hide.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView

class DownloadAudioDemoHideLockCallback(private val view: UIActivityIndicatorView, private val activity: FragmentActivity, private val layout: RelativeLayout) : () -> Unit {
    override fun invoke() {
        view.stopAnimating()
        CommonUI.removeFullScreenView(activity, layout)
        InteractionLockManager.shared.unlock()
    }
}
