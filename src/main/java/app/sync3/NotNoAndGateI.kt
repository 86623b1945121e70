/*
 * True when clockRange is not No and either the song has no preset or holdFlag is not No.
 */
package app.sync3

import app.settings7.ClockRange
import app.settings7.HoldFlag
import app.state.AppState

class NotNoAndGateI(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean =
    c.spec.clockRange != ClockRange.No &&
        (c.getSong().getPreset() == null || c.spec.holdFlag != HoldFlag.No)
}
