/*
 * When invoked, casts the menu fragment's host activity to CommonActivity, which it must be, and
 * stores the target fragment as that activity's last fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class CommonMenuFragmentShowMetronomeViewControllerLambda(
    private val menuFragment: CommonMenuFragment,
    private val targetFragment: CommonFragment
) : () -> Unit {
    override fun invoke() {
        val activity = menuFragment.activity as CommonActivity
        activity.setLastFragment(targetFragment)
    }
}
