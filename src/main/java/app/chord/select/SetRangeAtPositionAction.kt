/*
 * Replaces any range with the single beat containing position, so target 4 gives 4..4. It needs
 * only a music structure, not an existing range.
 */
package app.chord.select

import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.belongingBeatIndex

class SetRangeAtPositionAction(private val position: MusicalPosition) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        val ms = it.song.musicStructure ?: return
        val target = ms.belongingBeatIndex(position)
        it.song.loopRange = target..target
    }
}
