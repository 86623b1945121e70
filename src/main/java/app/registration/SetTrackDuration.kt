/*
 * Applied to a state, sets the rhythm index from the group, then sets the metronome beat rhythm
 * index to the supplied duration.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetTrackDuration (
    private val group: RegistSystemGroup,
    private val duration: Long
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.rhythm.rhythmIndex = group.rhythmIndex
        state.metronome.beatRhythmIndex = duration
    }
}
