/*
 * Copies the group's pedalTurnScore into the pedal state's pedal turn score value when invoked.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetFlagFromPedalTurnScore(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.utility.pedalState.getPedalTurnScore().value = group.pedalTurnScore
  }
}
