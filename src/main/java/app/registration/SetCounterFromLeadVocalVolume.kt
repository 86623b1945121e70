/*
 * Passes the group's leadVocalVolume to the utility leadVocalVolume's setValue when invoked,
 * unconverted.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetCounterFromLeadVocalVolume(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.utility.leadVocalVolume.setValue(group.leadVocalVolume)
  }
}
