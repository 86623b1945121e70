/*
 * Action for the privacy cell: if the fragment is still reachable, it creates a PrivacyFragment,
 * titles it with MediaSessionCompat.t1 of UtilitySystemMenu.privacy, and attaches it as that
 * fragment's child.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class UtilitySystemFragmentMakePrivacyPolicyCellConfig1(
    private val fragmentRef: WeakReference<UtilitySystemFragment>
) : Function0<Unit> {
    override fun invoke() {
        fragmentRef.get()?.let { strongFragment ->
            val childFragment: CommonFragment = PrivacyFragment()
            // The !! throws when the title lookup yields null, before anything is attached.
            childFragment.setTitle(MediaSessionCompat.t1(UtilitySystemMenu.privacy)!!)
            strongFragment.attachChildFragment(childFragment, strongFragment)
        }
    }
}
