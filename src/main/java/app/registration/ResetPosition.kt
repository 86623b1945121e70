/*
 * Applied to a state, copies the group's rhythm index into the rhythm state and writes the
 * metronome beat rhythm index back to itself.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class ResetPosition (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.rhythm.rhythmIndex = group.rhythmIndex
        state.metronome.beatRhythmIndex = state.metronome.beatRhythmIndex
    }
}
