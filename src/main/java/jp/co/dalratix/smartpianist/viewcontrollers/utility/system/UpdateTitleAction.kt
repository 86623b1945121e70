/*
 * Calls updateTitle on the fragment, or does nothing once the reference has been cleared.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

internal class UpdateTitleAction(private val fragmentRef: WeakReference<UtilitySystemFragment>) : () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.updateTitle()
    }
}
