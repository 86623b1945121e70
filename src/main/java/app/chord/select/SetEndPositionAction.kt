/*
 * Moves the range end to the beat containing position and keeps the start; it needs both a range
 * and a music structure. With range 2..5, target beat 7 gives 2..7, while target 1 is ignored.
 */
package app.chord.select

import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.belongingBeatIndex

class SetEndPositionAction(private val position: MusicalPosition) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        val r = it.song.loopRange ?: return
        val ms = it.song.musicStructure ?: return
        val target = ms.belongingBeatIndex(position)
        if (r.start <= target) it.song.loopRange = r.start..target
    }
}
