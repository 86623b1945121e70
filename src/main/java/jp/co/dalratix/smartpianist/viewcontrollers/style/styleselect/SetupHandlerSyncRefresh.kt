/*
 * Refreshes row highlights and cell button states, but only while the fragment is alive and
 * attached to a context.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import java.lang.ref.WeakReference

class SetupHandlerSyncRefresh(private val reference: WeakReference<StyleSelectDetailFragment>): () -> Unit {

    override fun invoke() {
        val self = reference.get() ?: return
        if (self.context == null) return

        self.updateAllVisibleCells()
    }

}
