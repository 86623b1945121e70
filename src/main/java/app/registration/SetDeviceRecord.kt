/*
 * Applied to a state, sets the captured keyboard part's volume to the value held by the captured
 * PartInt.
 */
package app.registration

import app.model3.PartInt
import app.state.AppState
import app.state.KeyboardPart

class SetDeviceRecord (
    private val part: KeyboardPart,
    private val partInt: PartInt
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.part.setVolume(part, partInt.value)
    }
}
