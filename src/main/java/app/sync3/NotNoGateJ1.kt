/*
 * Returns false only when spec.toggleSettingF2 is No; every other value gives true.
 */
package app.sync3

import app.settings7.ToggleSettingF2
import app.state.AppState

class NotNoGateJ1(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingF2 != ToggleSettingF2.No
}
