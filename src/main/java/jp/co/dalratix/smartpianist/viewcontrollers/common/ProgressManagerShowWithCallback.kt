/*
 * Callable that, when run, applies the default style and shows the HUD, passing completion on to
 * SVProgressHUD.show; it does nothing if the weak reference is empty.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud.SVProgressHUD

class ProgressManagerShowWithCallback(val weakSelf: WeakReference<ProgressManager>, val completion: () -> Unit): () -> Unit {
    override fun invoke() {
        weakSelf.get()?.let {
            ProgressManager.applyDefaultStyle(it)
            SVProgressHUD.shared.show(completion)
        }
    }
}
