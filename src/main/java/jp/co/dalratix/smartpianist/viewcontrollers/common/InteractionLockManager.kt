/*
 * Counts nested UI locks and blocks touches on the current activity while any lock is held; lock,
 * unlock and the other changes are posted through CommonUtility.runOnUiThread rather than applied
 * directly. The first lock records the blocked activity, and the last unlock unblocks every
 * recorded activity plus whatever activity is current at that moment. The alert methods lift and
 * restore the block without changing the count. A background notification or forceUnlock resets
 * the count and the flag together.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import java.lang.ref.WeakReference

class InteractionLockManager : GCAvoider {

     companion object {
        val shared = InteractionLockManager()
    }

    /**
     * Activities blocked by a first lock; null is stored when no activity was current at that
     * time.
     */
    val activities = mutableListOf<CommonActivity?>()

    var lockCount = 0
    fun isLocked() = 1 <= lockCount

    var forceUnlocked = false
    var notificationObserver: Any? = null

    constructor() {

        MediaSessionCompat.I(this)

        // The observer closure holds the manager only weakly, so it does nothing once the manager
        // has been collected.
        val weakSelf = WeakReference(this)
        notificationObserver = NotificationCenter.shared.addObserver("UIApplicationDidEnterBackground", Handler(Looper.getMainLooper())) {

            val self = weakSelf.get() ?: return@addObserver

            /*
            バックグラウンド移行時に、強制的にUnlockを行う
             */

            CommonUtility.runOnUiThread {

                val activity = ActivityStore.currentActivity

                // Resets only when touches are blocked; for example, a count of 2 drops straight
                // to 0, and later unlock calls clamp at 0.
                if (activity?.touchBlocked == true) {
                    activity.touchBlocked = false
                    self.lockCount = 0
                    self.forceUnlocked = false
                }

            }

        }

    }

    fun lock()
    {
        CommonUtility.runOnUiThread {

            lockCount++

            println("[Lock]lockCount = ${lockCount}")

            // Only the 0 to 1 step blocks touches; nested locks, such as 1 to 2, just raise the
            // count.
            if (lockCount == 1)
            {

                val activity = ActivityStore.currentActivity

                activity?.touchBlocked = true

                activities.add(activity)


            }



        }

    }

    fun unlock()
    {

        CommonUtility.runOnUiThread {

            // An unbalanced unlock goes from 0 to -1, is clamped back to 0, and still takes the
            // unblocking branch below.
            lockCount--
            if (lockCount < 0) lockCount = 0

            println("[unLock]lockCount = ${lockCount}")

            if (lockCount == 0)
            {

                if (activities.isNotEmpty())
                {

                    activities.forEach {

                        it?.touchBlocked = false

                    }

                    activities.clear()

                }

                // The activity current now may differ from those recorded at lock time, so it is
                // unblocked as well.
                val activity = ActivityStore.currentActivity

                activity?.touchBlocked = false

            }

        }

    }

    /** Drops every outstanding lock at once (after the database change, which resets the screens). */
    fun forceUnlock() {
        CommonUtility.runOnUiThread {
            lockCount = 0
            forceUnlocked = false
            activities.forEach { it?.touchBlocked = false }
            activities.clear()
            ActivityStore.currentActivity?.touchBlocked = false
        }
    }

    /** While an alert is shown over a locked screen, touches reach it; the lock count stays. */
    fun beginForceUnlockForAlert() {
        CommonUtility.runOnUiThread {
            // With no lock held there is nothing to lift, so the flag stays false.
            if (isLocked()) {
                ActivityStore.currentActivity?.touchBlocked = false
                forceUnlocked = true
            }
        }
    }

    /** Once the alert is gone, a screen still locked blocks touches again. */
    fun endForceUnlockForAlert() {
        CommonUtility.runOnUiThread {
            // Re-blocks only if the alert began while locked and a lock is still held when it
            // ends.
            if (forceUnlocked) {
                forceUnlocked = false
                if (isLocked()) ActivityStore.currentActivity?.touchBlocked = true
            }
        }
    }

    /**
     * Removes the background observer when the manager is collected.
     */
    protected fun finalize() {

        notificationObserver?.let {
            NotificationCenter.shared.removeObserver(it)
        }

    }

}
