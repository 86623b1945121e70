/*
 * Runs on the UI thread when the demo-list update fails. If no demos are shown, it shows an error
 * snack bar on the fragment's activity, and it always stops the indicator.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class ShowEmptyDemoListAction(private val reference: WeakReference<DemoMainPhoneFragment>) : () -> Unit {

    override fun invoke() {
        val fragment = reference.get()
        if (fragment == null) {
            return
        }

        // デモリストが空の場合はデータ取得エラーアラート表示
        if (fragment.demoList.isEmpty()) {
            val localize = Localize
            val title = localize.getString(R.string.message_error_11)
            val msg = localize.getString(R.string.message_error_12)
            val activity: CommonActivity? = fragment.activity as? CommonActivity
            activity?.showSnackBar(title + '\n' + msg)
        }

        // Runs whether or not the list was empty, so the loading state ends.
        fragment.indicator.stopAnimating()
    }
}
