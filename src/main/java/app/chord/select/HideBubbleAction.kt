/*
 * Hides the bubble by setting the song's bubbleBeat to null.
 */
package app.chord.select

import app.state.AppState

object HideBubbleAction : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.song.bubbleBeat = null
    }
}
