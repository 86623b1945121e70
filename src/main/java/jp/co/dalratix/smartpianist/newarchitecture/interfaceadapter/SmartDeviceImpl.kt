/*
 * Reports the activity as hidden when the activity held in ActivityStore is not a large-screen
 * one, so a large screen gives false.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore

class SmartDeviceImpl : SmartDevice {
  override fun isActivityHidden(): Boolean {
    val currentActivity = ActivityStore.currentActivity!!
    return !currentActivity.isLargeScreen
  }
}
