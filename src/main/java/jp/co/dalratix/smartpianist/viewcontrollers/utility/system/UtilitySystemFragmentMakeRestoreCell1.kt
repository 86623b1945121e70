/*
 * Action for the restore cell. While the fragment is reachable, it starts the fragment's restore
 * flow when MediaSessionCompat.x() returns false. Otherwise it passes the current activity to
 * MediaSessionCompat.A, the same split the orientation action uses.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore

class UtilitySystemFragmentMakeRestoreCell1(
    private val fragmentRef: WeakReference<UtilitySystemFragment>
) : Function0<Unit> {
    override fun invoke() {
        fragmentRef.get()?.let { strongFragment ->
            if (!MediaSessionCompat.x()) {
                strongFragment.startRestoreFlow()
            } else {
                MediaSessionCompat.A(ActivityStore.currentActivity)
            }
        }
    }
}
