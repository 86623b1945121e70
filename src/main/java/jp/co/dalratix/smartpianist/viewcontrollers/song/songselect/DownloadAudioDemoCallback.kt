/*
 * Makes sure the audio demo data is downloaded, then reports through the callback whether it is
 * usable. When a download is needed, it puts a full-screen, click-absorbing layer with a spinner
 * over the activity and starts the download. It then blocks the calling thread on the semaphore
 * until DownloadAudioDemoProgressCallback records the outcome and releases it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat
import android.widget.RelativeLayout
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.audiodemo.AudioDemoDownloader
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class DownloadAudioDemoCallback(private val fragment: SongSelectDetailFragment, private val callback: (Boolean) -> Unit, private val semaphore: Semaphore) : () -> Unit {
    override fun invoke() {
        // Shared with the progress callback, which writes the result into it. It stays false when
        // nothing needs downloading, so the callback then gets true.
        val failed = Ref.BooleanRef()
        if (!AudioDemoDownloader.isAllDownloaded()) {
            // Show progress.
            val context = fragment.context
            val activity = fragment.activity
            // Without a context or activity no overlay can be shown, so failure is reported at
            // once and no error message appears.
            if (context == null || activity == null) {
                callback.invoke(false)
                return
            }

            // Lock interaction.
            val layout = RelativeLayout(context)
            layout.isClickable = true

            // Add indicator.
            val view = UIActivityIndicatorView(context)
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -0x1)
            params.width = CommonUI.dpToPx(context, 35f).roundToInt()
            params.height = CommonUI.dpToPx(context, 35f).roundToInt()
            layout.addView(view, params)

            // Show lock.
            CommonUtility.runOnUiThread(DownloadAudioDemoShowLockCallback(activity, layout, view))

            // Download.
            AudioDemoDownloader.download(DownloadAudioDemoProgressCallback(failed, semaphore, view, activity, layout))

            // The semaphore must hold no free permit here, or this returns before the download
            // reports and failed is read too early.
            semaphore.acquire()
        }

        if (failed.element) {
            val string1 = Localize.getString(R.string.valueErrorContent1)
            val string2 = Localize.getString(R.string.valueErrorContent2)
            MediaSessionCompat.T4(fragment.activity as SongSelectActivity, string1 + string2, null)
        }

        callback.invoke(!failed.element)
    }
}
