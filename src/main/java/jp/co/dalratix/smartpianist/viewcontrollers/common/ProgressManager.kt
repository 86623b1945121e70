package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud.SVProgressHUD
import java.lang.ref.WeakReference

object ProgressManager {
    val shared = ProgressManager

    /**
     * This runs before every show, so the HUD always has a white background with black foreground
     * and ring.
     */
    fun applyDefaultStyle(self: ProgressManager) {
        SVProgressHUD.backgroundColor = Color.WHITE
        SVProgressHUD.foregroundColor = Color.BLACK
        SVProgressHUD.ringColor = Color.BLACK
    }

    fun dismiss() {
        // Dismissal is routed through CommonUtility.runOnUiThread.
        CommonUtility.runOnUiThread {
            val svprogressHUD = SVProgressHUD.shared

            svprogressHUD.dismiss()
        }
    }

    fun dismissDelay(seconds: Double) {
        CommonUtility.runOnUiThread {
            // Delays under half a second are raised to it: 0.2 or a negative value waits 500 ms,
            // and 1.5 waits 1500 ms.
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
     * percentage is passed to the HUD unchanged. ProgressManagerShowCircle passes it as a fraction
     * from 0.0 to 1.0.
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
}
