/*
 * Passes the group's systemTempo to the metronome tempo's setValue, writing metronome rather than
 * utility state.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetSinkFromSystemTempo(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.metronome.tempo.setValue(group.systemTempo)
  }
}
