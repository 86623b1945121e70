/*
 * Returns false only when spec.defaultGainPreset is No; any other value, read fresh each call,
 * gives true.
 */
package app.sync3

import app.settings7.DefaultGainPreset
import app.state.AppState

class NotNoGateG(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.defaultGainPreset != DefaultGainPreset.No
}
