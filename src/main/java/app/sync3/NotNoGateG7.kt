/*
 * Returns false only when spec.toggleSettingF1 is No; every other value gives true.
 */
package app.sync3

import app.settings7.ToggleSettingF1
import app.state.AppState

class NotNoGateG7(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingF1 != ToggleSettingF1.No
}
