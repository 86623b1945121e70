/*
 * Handles style-select notifications and style state changes. If the fragment is still alive and
 * attached, it runs OnStyleSelectedAction on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class SetupHandlerOnStyleSelected(private val reference: WeakReference<StyleSelectDetailFragment>) : () -> Unit {

    override fun invoke() {
        val self = reference.get() ?: return
        if (self.context == null) return

        CommonUtility.runOnUiThread(OnStyleSelectedAction(self))
    }

}
