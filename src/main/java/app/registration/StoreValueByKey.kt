/*
 * Converts the stored pedal-assign value with ControlChange2.fromControlValue and hands it, with
 * the alignment, to the part state's updatePedalAssign.
 */
package app.registration

import app.model3.PedalPartPedalAssignValue
import app.settings7.ControlChange2
import app.state.AppState
import app.state.TextAlignment

internal class StoreValueByKey(
  private val alignment: TextAlignment,
  private val pedalAssignValue: PedalPartPedalAssignValue,
) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.part.updatePedalAssign(alignment, ControlChange2.fromControlValue(pedalAssignValue.value))
  }
}
