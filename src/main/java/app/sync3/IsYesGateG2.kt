/*
 * Returns true only when spec.toggleSettingG8 equals Yes, otherwise false.
 */
package app.sync3

import app.settings7.ToggleSettingG8
import app.state.AppState

class IsYesGateG2(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingG8 == ToggleSettingG8.Yes
}
