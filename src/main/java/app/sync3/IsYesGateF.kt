/*
 * Returns true only when the spec's loopFlag equals Yes, otherwise false.
 */
package app.sync3

import app.settings7.LoopFlag
import app.state.AppState

class IsYesGateF(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.loopFlag == LoopFlag.Yes
}
