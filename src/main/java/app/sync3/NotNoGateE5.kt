/*
 * Returns false only when spec.badgeFlag is No; every other value gives true.
 */
package app.sync3

import app.settings7.BadgeFlag
import app.state.AppState

class NotNoGateE5(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.badgeFlag != BadgeFlag.No
}
