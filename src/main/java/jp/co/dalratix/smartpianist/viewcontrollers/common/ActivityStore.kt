/*
 * Holds the app's single current CommonActivity and moves UI state when it changes. Assigning
 * currentActivity pauses and hides the old activity's main fragment and its child CommonFragments,
 * then resumes and shows the new one's. It then notifies registered listeners and moves
 * activityChangeCallback onto the new activity as its touchCallback. isActive and
 * isActivityAvailable read this state for callers that put up alerts.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.util.Collections

object ActivityStore {
    interface OnActivityChangedListener {
        fun onActivityChanged()
    }

    var flag: Boolean = false

    var currentActivity: CommonActivity? = null
        set(activity) {

            // no change
            val previousActivity = field
            // Assigning the same activity again is a no-op: no fragment is paused or resumed and
            // no listener fires.
            if (previousActivity == activity)
                return

            if (previousActivity != null) {
                previousActivity.currentFragment?.let {
                    // hide previous activity
                    try {

                        // hide main fragment
                            if (it.isActive && !previousActivity.isFinishing) {
                                it.pauseFragment(true)
                                it.hideFragment(true)
                            }

                        it.childFragmentManager.fragments.forEach {
                            (it as? CommonFragment)?.let {
                                // currentActivity still returns the previous activity here because
                                // field is not yet reassigned, so this checks whether the old
                                // activity is finishing.
                                if (it.isActive && currentActivity?.isFinishing == false) {
                                    it.pauseFragment(true)
                                    it.hideFragment(true)
                                }
                            }
                        }
                    } catch (e:IllegalStateException) {
                        // The try wraps the whole block, so one throwing fragment skips the
                        // remaining children, but the switch itself still goes ahead.
                        e.printStackTrace()
                    }
                }
            }
            // Only the current activity keeps the touch callback; the one being left loses it even
            // when it had no fragment.
            previousActivity?.touchCallback = null

            // change
            field = activity

            // show new activity
            activity?.currentFragment?.let {

                try {

                    // show main fragment
                    if (it.isActive) {
                        it.resumeFragment(true)
                        it.showFragment(true)
                    }

                    it.childFragmentManager.fragments.forEach {
                        (it as? CommonFragment)?.let {
                            if (it.isActive) {
                                it.resumeFragment(true)
                                it.showFragment(true)
                            }
                        }
                    }
                } catch (e:IllegalStateException) {
                    e.printStackTrace()
                }
            }

            // fire event
            synchronized(onActivityChangedListeners) {
                var i = 0
                // The index advances only when the listener is still in the list: with [A, B], if
                // A removes itself, B shifts to index 0 and is called next rather than skipped.
                while (i < onActivityChangedListeners.size) {
                    val listener = onActivityChangedListeners[i]
                    listener?.onActivityChanged()
                    // if listener didn't remove itself, increment
                    val removed = !onActivityChangedListeners.any {
                        it === listener
                    }
                    if (!removed)
                        i++
                }
            }

            // hand the touch callback to the current activity
            currentActivity?.touchCallback = activityChangeCallback
        }

    val sharedInstance: ActivityStore = this

    /** Set by CommonActivity: true from its onResume to its onPause. */
    var isInForeground = false

    /** An activity is shown in the foreground, so alerts and dialogs can be put up now. */
    val isActive: Boolean
        get() = isInForeground && currentActivity != null

    /** An activity is there and not finishing. */
    val isActivityAvailable: Boolean
        get() = currentActivity?.isFinishing == false

    fun updateActivity(activity: CommonActivity) {
        currentActivity = activity
    }
    val onActivityChangedListeners = Collections.synchronizedList(ArrayList<ActivityStore.OnActivityChangedListener>())

    /**
     * Read only at the end of each activity change, so a later assignment reaches the current
     * activity only on the next change.
     */
    var activityChangeCallback: (()->Unit)? = null

    fun addOnActivityChangedListener(listener: ActivityStore.OnActivityChangedListener) {
        onActivityChangedListeners.add(listener)
    }

    fun removeOnActivityChangedListener(listener: ActivityStore.OnActivityChangedListener) {
        onActivityChangedListeners.remove(listener)
    }
}
