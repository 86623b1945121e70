/*
 * Returns true only when spec.toggleSettingI4 equals Yes, otherwise false.
 */
package app.sync3

import app.settings7.ToggleSettingI4
import app.state.AppState

class IsYesGateH(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingI4 == ToggleSettingI4.Yes
}
