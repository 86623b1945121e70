/*
 * Returns false only when spec.captionFlag is No; every other value gives true.
 */
package app.sync3

import app.settings7.CaptionFlag
import app.state.AppState

class NotNoGateG4(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.captionFlag != CaptionFlag.No
}
