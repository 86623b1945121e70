/*
 * Hosts the style selector by creating one master fragment, recording it as both the current and
 * last fragment, and placing it in the layout's fragment container.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import android.os.Bundle
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity

internal class StyleSelectActivity : CommonActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val styleSelectFragment = StyleSelectMasterFragment()
        currentFragment = styleSelectFragment
        lastFragment = styleSelectFragment
        // When the master fragment dismisses itself, the whole activity closes along with its
        // popups.
        styleSelectFragment.onDismiss = {
            dismissPopupsAndFinish()
        }

        setContentView(2131492912)

        // The content view is set first because the replace targets a container inside that
        // layout.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_container_frame_layout, styleSelectFragment)
            commit()
        }
    }
}
