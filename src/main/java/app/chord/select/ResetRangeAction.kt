/*
 * Sets loopRange to null, the same update that ClearRangeAction makes.
 */
package app.chord.select

import app.state.AppState

object ResetRangeAction : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.song.loopRange = null
    }
}
