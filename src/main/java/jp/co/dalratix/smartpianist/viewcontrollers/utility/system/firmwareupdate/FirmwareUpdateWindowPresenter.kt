/*
 * Shows at most one firmware-update window: showWindow records a window fragment and a new
 * presenter fragment, turns demo auto start off and starts FirmwareUpdatePresenterActivity from
 * the current activity. Any dismiss state from the presenter turns demo auto start back on and
 * calls dismissWindow. dismissWindow finishes that activity when it is current and clears
 * windowFragment, so showWindow can run again.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

internal object FirmwareUpdateWindowPresenter : GCAvoider {

    var windowFragment: Fragment? = null
    var presenterFragment: FirmwareUpdatePresenterFragment? = null

    init {
        MediaSessionCompat.I(this)
    }

    val shared: FirmwareUpdateWindowPresenter = this

    var displayState: FirmUpdateDisplaying = FirmUpdateDisplaying.dispNone

    fun showWindow(changeLogFirst: Boolean) {
        // A non-null windowFragment means a window is already shown, so a second call does
        // nothing.
        if (windowFragment != null) {
            return
        }

        val windowFragment = Fragment() // dummy
        val presenterFragment = FirmwareUpdatePresenterFragment()
        if (changeLogFirst) {
            presenterFragment.changeLogFirst = true
        }

        // Demo auto start stays disabled while the window is open and is re-enabled only through
        // dismissCallback.
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.changeEnabled(false).subscribe()

        presenterFragment.dismissCallback = {
            DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.changeEnabled(true).subscribe()
            dismissWindow(null)
        }

        this.windowFragment = windowFragment
        this.presenterFragment = presenterFragment

        // The !! and the cast below require the current activity to be a non-null CommonActivity;
        // otherwise this throws.
        val intent = Intent(ActivityStore.currentActivity!!.application, FirmwareUpdatePresenterActivity::class.java)
        (ActivityStore.currentActivity as CommonActivity).startActivityWithTransition(intent)
    }

    /**
     * completion always runs, whether or not a window was open. The presenter activity is closed
     * only when getParentFragmentManager() is non-null.
     */
    fun dismissWindow(completion: (() -> Unit)?) {
        windowFragment?.let { windowFragment ->
            val fragmentManager = presenterFragment?.getParentFragmentManager()
            if (fragmentManager != null) {
                (ActivityStore.currentActivity as? FirmwareUpdatePresenterActivity)?.finish()

                this.windowFragment = null

                completion?.invoke()
            } else {
                this.windowFragment = null
                completion?.invoke()
            }
        } ?: run {
            completion?.invoke()
        }
    }
}
