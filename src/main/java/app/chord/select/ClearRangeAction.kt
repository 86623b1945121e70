/*
 * Removes the song's loop range by setting loopRange to null.
 */
package app.chord.select

import app.state.AppState

object ClearRangeAction : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.song.loopRange = null
    }
}
