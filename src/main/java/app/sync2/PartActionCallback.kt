/*
 * Sets a keyboard part's on/off state in the given AppState to the stored flag.
 */
package app.sync2

import app.state.AppState
import app.state.KeyboardPart

class PartActionCallback(
    private val keyboardPart: KeyboardPart,
    private val enabled: Boolean,
) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.part.setOnOffState(keyboardPart, enabled)
    }
}
