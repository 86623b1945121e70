/*
 * Applied to a state, switches the captured keyboard part on or off using the group's micPartOnOff
 * setting.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState
import app.state.KeyboardPart

class SetMediaDuration (
    private val part: KeyboardPart,
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.part.setPartOnOff(part, group.micPartOnOff)
    }
}
