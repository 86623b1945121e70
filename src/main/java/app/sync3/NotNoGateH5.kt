/*
 * Returns false only when spec.zoomFlag is No; every other value gives true.
 */
package app.sync3

import app.settings7.ZoomFlag
import app.state.AppState

class NotNoGateH5(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.zoomFlag != ZoomFlag.No
}
