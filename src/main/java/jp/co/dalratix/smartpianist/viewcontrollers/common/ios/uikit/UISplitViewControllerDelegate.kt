/*
 * UISplitViewController makes these callbacks in viewWillAppear: onShowDetail in dual-pane mode,
 * or onCreateDetailFragment with empty args otherwise.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import androidx.fragment.app.Fragment

interface UISplitViewControllerDelegate {
    fun onShowDetail(splitViewController: UISplitViewController, oldFragment: Fragment?, newFragment: Fragment): Boolean
    fun onCreateDetailFragment(splitViewController: UISplitViewController, args: Array<Void>, availableFragment: Fragment): Fragment?
}
