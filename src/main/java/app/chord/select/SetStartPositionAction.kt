/*
 * Moves the range start to the beat containing position and keeps the end; it needs both a range
 * and a music structure. With range 2..5, target 0 gives 0..5, while target 6 is ignored.
 */
package app.chord.select

import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.belongingBeatIndex

class SetStartPositionAction(private val position: MusicalPosition) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        val r = it.song.loopRange ?: return
        val ms = it.song.musicStructure ?: return
        val target = ms.belongingBeatIndex(position)
        if (target <= r.endInclusive) it.song.loopRange = target..r.endInclusive
    }
}
