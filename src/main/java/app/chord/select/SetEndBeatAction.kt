/*
 * Moves the range end to beatIndex, unless no range exists or beatIndex precedes the start.
 */
package app.chord.select

import app.state.AppState

class SetEndBeatAction(private val beatIndex: Long) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        val r = it.song.loopRange ?: return
        if (r.start <= beatIndex) it.song.loopRange = r.start..beatIndex
    }
}
