/*
 * Singleton in front of the SVProgressHUD singleton that runs every show and dismiss on the UI
 * thread through CommonUtility.runOnUiThread. Each show path first applies a white background,
 * black foreground and black ring. It then shows the HUD plain, with a progress fraction, with a
 * fraction and text, or with a title. Some paths post helper callables that hold a weak reference
 * to this object; others post lambdas that do the same work. The last members are other names that
 * forward to the main methods.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud.SVProgressHUD
import java.lang.ref.WeakReference

object ProgressManager {
    val shared = ProgressManager

    /**
     * Sets the colors on the SVProgressHUD class, so they apply to every HUD shown afterwards.
     */
    fun applyDefaultStyle(self: ProgressManager) {
        SVProgressHUD.backgroundColor = Color.WHITE
        SVProgressHUD.foregroundColor = Color.BLACK
        SVProgressHUD.ringColor = Color.BLACK
    }

    fun dismiss() {
        CommonUtility.runOnUiThread {
            val svprogressHUD = SVProgressHUD.shared

            svprogressHUD.dismiss()
        }
    }

    fun dismissDelay(seconds: Double) {
        CommonUtility.runOnUiThread {
            // Clamps the wait to at least half a second, so 0.2 becomes 500 ms and 2.0 becomes
            // 2000 ms; dismiss then posts to the UI thread again.
            val delay = if (seconds < 0.5) 0.5 else seconds
            Handler(Looper.getMainLooper()).postDelayed(
                { dismiss() },
                (delay * 1000).toLong()
            )
        }
    }
    fun show() {
        val weakSelf = WeakReference<ProgressManager>(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let {
                ProgressManager.applyDefaultStyle(it)
                SVProgressHUD.shared.show(null)
            }
        }
    }

    /**
     * The value goes to the HUD unchanged; showProgressCircle passes percent / 100 here, so it
     * expects a fraction.
     */
    fun showProgress(percentage: Float) {
        val weakSelf = WeakReference<ProgressManager>(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let {
                ProgressManager.applyDefaultStyle(it)
                SVProgressHUD.shared.showProgress(percentage)
            }
        }
    }

    fun showProgress(percentage: Float, text: String) {
        val weakSelf = WeakReference<ProgressManager>(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let {
                ProgressManager.applyDefaultStyle(it)
                SVProgressHUD.shared.showProgress(percentage, text)
            }
        }
    }

    /** Shows the HUD with a title (see ProgressManagerShowWithText). */
    fun show(text: String) {
        CommonUtility.runOnUiThread(ProgressManagerShowWithText(WeakReference(this), text))
    }

    /** Shows the ring at a whole percent (see ProgressManagerShowCircle). */
    fun showProgressCircle(percent: Int) {
        // A percent of 45 reaches showProgress as 0.45f.
        CommonUtility.runOnUiThread(ProgressManagerShowCircle(WeakReference(this), percent))
    }

    // The other names callers use.
    fun showProgressWithText(percentage: Float, text: String) = showProgress(percentage, text)

    fun dismissDelayed(seconds: Double) = dismissDelay(seconds)

    fun hide() = dismiss()
}
