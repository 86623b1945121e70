/*
 * Converts the group's masterEqType through TonePreset.toModelBand and stores the result as the
 * utility masterEQType value.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.settings7.TonePreset
import app.state.AppState

internal class SetFilterFromMasterEqType(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.utility.masterEQType.value = TonePreset.toModelBand(group.masterEqType)
  }
}
