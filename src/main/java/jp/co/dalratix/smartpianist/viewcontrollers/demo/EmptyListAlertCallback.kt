/*
 * Runs when the demo list update fails. If the fragment still exists and its list is empty, it
 * shows a not-found alert with the title and message on two lines, then stops the spinner.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class EmptyListAlertCallback(private val fragmentRef: WeakReference<DemoMainFragment>): () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return
        if (fragment.demos.isEmpty()) {
            val title = Localize.getString(R.string.str_common_error_not_found_demo_title)
            val message = Localize.getString(R.string.str_common_error_not_found_demo)
            (fragment.activity as? CommonActivity)?.showAlert(title + '\n' + message)
        }
        fragment.indicator.stopAnimating()
    }
}
