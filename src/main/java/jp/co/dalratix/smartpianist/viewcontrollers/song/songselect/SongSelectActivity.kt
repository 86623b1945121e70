/*
 * Opens song selection by hosting a SongSelectMasterFragment in the shared fragment layout and
 * finishing once that fragment reports dismissal.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.os.Bundle

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class SongSelectActivity : CommonActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set fragment pointer
        val fragment: CommonFragment = SongSelectMasterFragment()
        // The fragment is registered with the base class before the layout exists, and each
        // onCreate, recreation included, makes a fresh fragment.
        currentFragment = fragment
        setLastFragment(fragment)

        // Set Dismiss function
        fragment.onDismiss = {
            dismissPopupsAndFinish()
        }

        // setting content view
        setContentView(R.layout.activity_commonfragment)

        // adding fragment
        supportFragmentManager.beginTransaction().apply {
            // replace targets contentLayout, which comes from the layout set above, so
            // setContentView must run first.
            replace(R.id.contentLayout, fragment)
            commit()
        }

    }
}
