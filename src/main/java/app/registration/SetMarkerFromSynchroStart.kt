/*
 * Copies the group's useSynchroStart into the rhythm state's synchroStart value, not the utility
 * state.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetMarkerFromSynchroStart(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.rhythm.synchroStart.value = group.useSynchroStart
  }
}
