/*
 * Returns false only when spec.fullOrLimitedOutput is No; any other value, including Limited-style
 * ones, gives true.
 */
package app.sync3

import app.settings7.FullOrLimitedOutput
import app.state.AppState

class NotNoGateG0(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.fullOrLimitedOutput != FullOrLimitedOutput.No
}
