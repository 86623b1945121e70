/*
 * Copies the group's micNoiseGateOnOff into the utility micNoiseGateOnOff value when invoked,
 * without conversion.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetHandleFromMicNoiseGate(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.utility.micNoiseGateOnOff.value = group.micNoiseGateOnOff
  }
}
