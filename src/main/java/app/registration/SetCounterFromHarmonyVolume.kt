/*
 * Passes the group's harmonyVolume to the utility harmonyVolume's setValue when invoked.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetCounterFromHarmonyVolume(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.utility.harmonyVolume.setValue(group.harmonyVolume)
  }
}
