/*
 * Hosts the demo settings screen. It creates a DemoSettingFragment, wires its close handler to
 * dismiss popups and finish, and wires its one-time handler to unpause the demo once. It then
 * places the fragment in demoSettingContainer.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo.setting

import android.os.Bundle
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity

class DemoSettingActivity: CommonActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = DemoSettingFragment()
        currentFragment = fragment
        setLastFragment(fragment)
        fragment.closeHandler = { dismissPopupsAndFinish() }
        fragment.oneTimeHandler = {
            fragment.oneTimeHandler = null
            DemoController.instance.paused = false
        }

        // The layout is set before the transaction so that the container view exists when the
        // transaction runs.
        setContentView(R.layout.activity_demo_setting)

        supportFragmentManager.beginTransaction().replace(R.id.demoSettingContainer, fragment).commit()
    }

}
