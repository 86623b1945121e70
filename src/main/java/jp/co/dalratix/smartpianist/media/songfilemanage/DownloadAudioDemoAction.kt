/*
 * Makes sure every audio demo is downloaded before the caller continues, and reports true at once
 * if they already are. Otherwise it builds a clickable overlay that holds a centred spinner, posts
 * it to the UI thread to be shown, and starts the download. DownloadAudioDemoCompletion later
 * hides the overlay and forwards the download result.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.widget.RelativeLayout
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemoDownloader
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView

internal class DownloadAudioDemoAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        val downloader = AudioDemoDownloader

        if (downloader.isAllDownloaded().not()) {
            val activityStore = ActivityStore.sharedInstance
            // Without a current activity no overlay can be shown, so the action reports failure
            // and skips the download.
            val activity = activityStore.currentActivity ?: return callback(false)
            val overlay = RelativeLayout(activity)
            // A clickable overlay absorbs touches, so the screen behind it cannot be used during
            // the download.
            overlay.isClickable = true
            val activityIndicatorView = UIActivityIndicatorView(activity)
            val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            // The spinner is sized to 35 dp square, which replaces the MATCH_PARENT size given to
            // the constructor.
            param.width = Math.round(CommonUI.dpToPx(activity, 35f))
            param.height = Math.round(CommonUI.dpToPx(activity, 35f))
            overlay.addView(activityIndicatorView, param)
            CommonUtility.runOnUiThread(DownloadAudioDemoShowOverlay(activity, overlay, activityIndicatorView))
            downloader.download(DownloadAudioDemoCompletion(callback, activityIndicatorView, activity, overlay))
        } else {
            callback(true)
        }
    }
}
