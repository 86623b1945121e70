/*
 * Returns false only when spec.humanizeToggle is No; every other value gives true.
 */
package app.sync3

import app.settings7.HumanizeToggle
import app.state.AppState

class NotNoGateE8(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.humanizeToggle != HumanizeToggle.No
}
