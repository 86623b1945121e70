/*
 * Supplies a ViewPager2 with five pages. Each page is a fresh MRMediaListFragment whose arguments
 * carry one int under LowermostBundleKey, chosen by the page's position.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabAdapter(fm: FragmentManager, lc: Lifecycle) : FragmentStateAdapter(fm, lc) {
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        val fragment = MRMediaListFragment()
        // Position maps to 1001 plus the position, so page 2 gets 1003. Any position outside 0..4
        // would leave the bundle empty.
        when (position) {
            0 -> {
                bundle.putInt("LowermostBundleKey", 1001)
            }
            1 -> {
                bundle.putInt("LowermostBundleKey", 1002)
            }
            2 -> {
                bundle.putInt("LowermostBundleKey", 1003)
            }
            3 -> {
                bundle.putInt("LowermostBundleKey", 1004)
            }
            4 -> {
                bundle.putInt("LowermostBundleKey", 1005)
            }
        }

        fragment.arguments = bundle
        return fragment
    }

    /**
     * Must agree with the cases above, since ViewPager2 asks only for positions below this count.
     */
    override fun getItemCount(): Int {
        return 5
    }
}
