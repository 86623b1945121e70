/*
 * Returns true only when the spec's monoFlag equals Yes, otherwise false.
 */
package app.sync3

import app.settings7.MonoFlag
import app.state.AppState

class IsYesGateJ2(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.monoFlag == MonoFlag.Yes
}
