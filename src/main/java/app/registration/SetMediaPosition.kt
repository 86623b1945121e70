/*
 * Applied to a state, sets the captured keyboard part's reverb depth level to the group's
 * micReverbDepth value.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState
import app.state.KeyboardPart

class SetMediaPosition (
    private val part: KeyboardPart,
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.part.setReverbDepthLevel(part, group.micReverbDepth)
    }
}
