/*
 * Callable posted by ProgressManager.show(text); it applies the default style and shows the HUD
 * with title, and does nothing if the weak reference is empty.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud.SVProgressHUD

class ProgressManagerShowWithText(val weakSelf: WeakReference<ProgressManager>, val title: String): () -> Unit {
    override fun invoke() {
        weakSelf.get()?.let {
            ProgressManager.applyDefaultStyle(it)
            SVProgressHUD.shared.show(title)
        }
    }
}
