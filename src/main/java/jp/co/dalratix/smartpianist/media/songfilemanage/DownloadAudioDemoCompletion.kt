/*
 * Receives the audio demo download result and posts the overlay teardown to the UI thread. It then
 * passes the result unchanged to the caller's callback, on the same thread that invoked this
 * completion.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.widget.RelativeLayout
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView

internal class DownloadAudioDemoCompletion(private val callback: (Boolean) -> Unit, private val activityIndicatorView: UIActivityIndicatorView, private val activity: CommonActivity, private val overlay: RelativeLayout) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        CommonUtility.runOnUiThread(DownloadAudioDemoHideOverlay(activityIndicatorView, activity, overlay))
        callback(result)
    }
}
