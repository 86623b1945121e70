/*
 * Returns false only when spec.toggleSettingE2 is No; every other value gives true.
 */
package app.sync3

import app.settings7.ToggleSettingE2
import app.state.AppState

class NotNoGateI1(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingE2 != ToggleSettingE2.No
}
