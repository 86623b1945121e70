/*
 * Returns true only when spec.toggleSettingG4 equals Yes, otherwise false.
 */
package app.sync3

import app.settings7.ToggleSettingG4
import app.state.AppState

class IsYesGateF2(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingG4 == ToggleSettingG4.Yes
}
