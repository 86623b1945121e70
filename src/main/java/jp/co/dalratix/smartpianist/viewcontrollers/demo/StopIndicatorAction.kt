/*
 * Stops the fragment's loading indicator after a successful demo-list update, if the fragment
 * still exists.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import java.lang.ref.WeakReference

class StopIndicatorAction(private val reference: WeakReference<DemoMainPhoneFragment>) : () -> Unit {

    override fun invoke() {
        val fragment = reference.get()
        if (fragment == null) {
            return
        }

        fragment.indicator.stopAnimating()
    }
}
