/*
 * Returns false only when spec.sustainVolumeMode is No; every other value, whatever it is, gives
 * true.
 */
package app.sync3

import app.settings7.SustainVolumeMode
import app.state.AppState

class NotNoGateJ0(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.sustainVolumeMode != SustainVolumeMode.No
}
