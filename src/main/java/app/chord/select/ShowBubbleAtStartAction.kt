/*
 * Puts bubbleBeat on the range's first beat; unchanged when no range exists.
 */
package app.chord.select

import app.state.AppState

object ShowBubbleAtStartAction : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        val r = it.song.loopRange ?: return
        it.song.bubbleBeat = r.start
    }
}
