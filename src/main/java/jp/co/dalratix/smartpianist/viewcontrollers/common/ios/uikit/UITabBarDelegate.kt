/*
 * Callback reporting which TextImageButton was selected on a UITabBar.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageButton

interface UITabBarDelegate{

    fun onTabSelected(tabBar: UITabBar, button: TextImageButton)

}
