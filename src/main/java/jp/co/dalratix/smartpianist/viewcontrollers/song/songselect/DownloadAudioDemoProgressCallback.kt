/*
 * Receives the download result and hands it back to the thread waiting in
 * DownloadAudioDemoCallback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import kotlin.jvm.internal.Ref

class DownloadAudioDemoProgressCallback(private val failed: Ref.BooleanRef, private val semaphore: Semaphore, private val view: UIActivityIndicatorView, private val activity: FragmentActivity, private val layout: RelativeLayout) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The result is written before the semaphore is released, so the waiting thread reads it
        // only after it is set. The overlay removal is posted to the UI thread.
        failed.element = !success
        CommonUtility.runOnUiThread(DownloadAudioDemoHideLockCallback(view, activity, layout))
        semaphore.release()
    }
}
