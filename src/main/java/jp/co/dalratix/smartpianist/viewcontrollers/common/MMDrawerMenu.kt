/*
 * Singleton that drives the main activity's side drawer through the Menu contract. It works only
 * while activity is set: with no activity, closeDrawerAndRefresh and navigateTo just pass false to
 * completion. Closing locks interaction, puts a new toggle listener on the drawer, starts the
 * close, and has the menu table and the config table scroll to their selected rows and refresh.
 * navigateTo hands the fragment to the activity's center view. toggle reads the drawer state
 * before closing, so it can reopen a drawer that was closed.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.MainActivityToggleListener
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.ConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenuTableFragment

object MMDrawerMenu : Menu {
    /**
     * Must be assigned before any call; while it is null, neither the drawer nor the menu tables
     * are touched.
     */
    var activity: MainActivity? = null

    val shared = MMDrawerMenu

    override fun closeDrawerAndRefresh(completion: ((success: Boolean) -> Unit)?) {
        val theActivity = activity ?: run {
            completion?.invoke(false)
            return
        }

        InteractionLockManager.shared.lock()
        // setDrawerListener replaces any listener already on the drawer, so each call leaves
        // exactly one MainActivityToggleListener attached.
        theActivity.drawerLayout?.setDrawerListener(MainActivityToggleListener(theActivity, null))
        theActivity.drawerLayout?.closeDrawer(GravityCompat.START)
        // Either fragment may be missing or of another type; as? then yields null and that table's
        // scroll and refresh calls below are skipped.
        val fragment = theActivity.supportFragmentManager.findFragmentById(R.id.drawerMenuTable)
        val menu = fragment as? HumbergerMenuTableFragment
        val settings = theActivity.supportFragmentManager.findFragmentById(R.id.configTableSubFragment)
        val config = settings as? ConfigTableFragment
        menu?.scrollToSelectedRow(true)
        config?.scrollToSelectedRow(true)
        menu?.onPlaybackChanged(true)
        config?.onPlaybackChanged(true)
        // Reports true as soon as the close has been requested, without waiting for the drawer
        // animation to end.
        completion?.invoke(true)
    }

    override fun navigateTo(
        toViewController: CommonFragment,
        isLifeTimeSurePage: Boolean,
        completion: ((success: Boolean) -> Unit)?
    ) {
        val theActivity = activity ?: run {
            completion?.invoke(false)
            return
        }

        // Both branches make the same call, so isLifeTimeSurePage does not change what happens.
        if (isLifeTimeSurePage) {
            theActivity.setCenterView(toViewController, completion)
        } else {
            theActivity.setCenterView(toViewController, completion)
        }
    }

    /**
     * Opens a closed drawer (closeDrawerAndRefresh takes the lock, sets the listener that frees it once the drawer
     * is open, and refreshes the menu tables); closes an open one.
     */
    override fun toggle() {
        // True only when the activity and drawer exist and the drawer is closed; a missing
        // activity or drawer gives null, and null == false is false.
        val opens = activity?.drawerLayout?.isDrawerOpen(GravityCompat.START) == false
        closeDrawerAndRefresh()
        if (opens) activity?.drawerLayout?.openDrawer(GravityCompat.START)
    }

    override fun getActivity(): AppCompatActivity? {
        return activity
    }
}
