/*
 * Returns false only when spec.toggleSettingC0 is No; every other value gives true.
 */
package app.sync3

import app.settings7.ToggleSettingC0
import app.state.AppState

class NotNoGateF5(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingC0 != ToggleSettingC0.No
}
