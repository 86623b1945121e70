/*
 * Returns false only when spec.toggleSettingDA is No; every other value gives true.
 */
package app.sync3

import app.settings7.ToggleSettingDA
import app.state.AppState

class NotNoGateE3(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.toggleSettingDA != ToggleSettingDA.No
}
