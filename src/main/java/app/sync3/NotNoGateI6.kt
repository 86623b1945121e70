/*
 * Returns false only when spec.toggleSettingF7 is No; every other value gives true.
 */
package app.sync3

import app.settings7.ToggleSettingF7
import app.state.AppState

class NotNoGateI6(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingF7 != ToggleSettingF7.No
}
