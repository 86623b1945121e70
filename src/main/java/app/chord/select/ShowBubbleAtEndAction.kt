/*
 * Puts bubbleBeat on the range's last beat; unchanged when no range exists.
 */
package app.chord.select

import app.state.AppState

object ShowBubbleAtEndAction : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        val r = it.song.loopRange ?: return
        it.song.bubbleBeat = r.endInclusive
    }
}
