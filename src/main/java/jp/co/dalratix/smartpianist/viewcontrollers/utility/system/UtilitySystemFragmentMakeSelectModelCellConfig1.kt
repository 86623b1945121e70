/*
 * Action for the model selection cell: while the weakly held fragment still exists, it attaches a
 * new ModelSelectTableFragment as that fragment's child; otherwise it does nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

class UtilitySystemFragmentMakeSelectModelCellConfig1(
    private val fragmentRef: WeakReference<UtilitySystemFragment>
) : Function0<Unit> {
    override fun invoke() {
        fragmentRef.get()?.let { strongFragment ->
            val childFragment = ModelSelectTableFragment()
            strongFragment.attachChildFragment(childFragment, strongFragment)
        }
    }
}
