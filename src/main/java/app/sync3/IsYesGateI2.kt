/*
 * Returns true only when spec.toggleSettingH8 equals Yes, otherwise false.
 */
package app.sync3

import app.settings7.ToggleSettingH8
import app.state.AppState

class IsYesGateI2(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingH8 == ToggleSettingH8.Yes
}
