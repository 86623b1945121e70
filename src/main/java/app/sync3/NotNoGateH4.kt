/*
 * Returns false only when spec.spellFlag is No; every other value gives true.
 */
package app.sync3

import app.settings7.SpellFlag
import app.state.AppState

class NotNoGateH4(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.spellFlag != SpellFlag.No
}
