package jp.co.dalratix.smartpianist.viewcontrollers.demo

import java.lang.ref.WeakReference

/**
 * Runs after a successful demo list update: it stops the fragment's spinner, or does nothing once
 * the fragment is collected.
 */
class IndicatorStopCallback(private val fragmentRef: WeakReference<DemoMainFragment>): () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return
        fragment.indicator.stopAnimating()
    }
}
