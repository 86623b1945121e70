/*
 * Hosts the style-setting screen by creating one StyleSettingMasterTableFragment, recording it as
 * current and last fragment, and adding it to simple_fragment_container after setting the content
 * view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.os.Bundle
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity

class StyleSettingActivity : CommonActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = StyleSettingMasterTableFragment()
        currentFragment = fragment
        setLastFragment(fragment)
        // Dismissing the master fragment closes popups and finishes this activity.
        fragment.onDismiss = {
            dismissPopupsAndFinish()
        }
        setContentView(2131492913)
        supportFragmentManager.beginTransaction()
            .add(R.id.simple_fragment_container, fragment)
            .commit()
    }

}
