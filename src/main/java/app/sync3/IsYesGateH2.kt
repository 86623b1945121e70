/*
 * Returns true only when spec.toggleSettingI8 equals Yes, otherwise false.
 */
package app.sync3

import app.settings7.ToggleSettingI8
import app.state.AppState

class IsYesGateH2(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingI8 == ToggleSettingI8.Yes
}
