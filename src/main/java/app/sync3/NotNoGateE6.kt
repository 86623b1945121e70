/*
 * Returns false only when spec.toggleSettingH7 is No; every other value gives true.
 */
package app.sync3

import app.settings7.ToggleSettingH7
import app.state.AppState

class NotNoGateE6(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingH7 != ToggleSettingH7.No
}
