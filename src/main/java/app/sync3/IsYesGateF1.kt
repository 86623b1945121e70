/*
 * Returns true only when spec.connectionRequiredModeI equals Yes; any other value yields false.
 */
package app.sync3

import app.settings7.ConnectionRequiredModeI
import app.state.AppState

class IsYesGateF1(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.connectionRequiredModeI == ConnectionRequiredModeI.Yes
}
