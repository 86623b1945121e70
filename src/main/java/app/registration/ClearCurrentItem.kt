/*
 * Applied to a state, replaces its utility vocal harmony with the harmony captured at
 * construction.
 */
package app.registration

import app.state.AppState
import app.state.VocalHarmony

class ClearCurrentItem (
    private val harmony: VocalHarmony
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.vocalHarmony = harmony
    }
}
