/*
 * Hosts the piano settings screen. onCreate creates a PianoSettingMasterFragment and records it as
 * the current and last fragment. Only after setContentView has inflated the layout holding
 * R.id.container does it place the fragment there with a replace transaction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.os.Bundle
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class PianoSettingActivity : CommonActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment: CommonFragment = PianoSettingMasterFragment()
        currentFragment = fragment
        setLastFragment(fragment)
        // A dismiss request from the fragment closes any popups and finishes this activity.
        fragment.onDismiss = { dismissPopupsAndFinish() }

        setContentView(R.layout.activity_piano_setting)

        supportFragmentManager.beginTransaction().run {
            replace(R.id.container, fragment)
            commit()
        }
    }
}
