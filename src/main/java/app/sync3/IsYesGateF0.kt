/*
 * Returns true only when the spec's fadeFlag equals Yes, otherwise false.
 */
package app.sync3

import app.settings7.FadeFlag
import app.state.AppState

class IsYesGateF0(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.fadeFlag == FadeFlag.Yes
}
