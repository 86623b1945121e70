/*
 * Returns false only when spec.midiThruToggle is No; every other value gives true.
 */
package app.sync3

import app.settings7.MidiThruToggle
import app.state.AppState

class NotNoGateF8(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.midiThruToggle != MidiThruToggle.No
}
