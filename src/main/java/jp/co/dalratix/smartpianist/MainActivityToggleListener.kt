/*
 * Drawer listener that reacts only when the drawer has finished opening. It detaches itself from
 * the activity's drawer, reports true to the optional callback and then releases
 * InteractionLockManager's lock. This mirrors the close handling in closeDrawerThen.
 */
package jp.co.dalratix.smartpianist

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

/**
 * DrawerLayout.DrawerListener の実装クラス
 */
internal class MainActivityToggleListener(
        private val activity: MainActivity,
        private val callback: ((success: Boolean) -> Unit)?,
) : DrawerLayout.DrawerListener {

    override fun onDrawerOpened(drawerView: View) {
        // The listener detaches before the callback, so one instance reports a single open.
        activity.drawerLayout?.removeDrawerListener(this)
        callback?.invoke(true)
        InteractionLockManager.shared.unlock()
    }

    override fun onDrawerClosed(drawerView: View) {}
    override fun onDrawerStateChanged(newState: Int) {}
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
}
