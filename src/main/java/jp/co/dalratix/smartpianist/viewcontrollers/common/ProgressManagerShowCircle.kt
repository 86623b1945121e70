/*
 * Callable posted by showProgressCircle; when run, it turns the whole percent into a fraction (45
 * becomes 0.45f) and calls showProgress, which posts to the UI thread again.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.lang.ref.WeakReference

class ProgressManagerShowCircle(val weakSelf: WeakReference<ProgressManager>, val percent: Int): () -> Unit {
    override fun invoke() {
        weakSelf.get()?.let {
            it.showProgress(percent / 100.0f)
        }
    }
}
