/*
 * Turns a time into a musical position snapped to whole beats. It uses the song's tempo map and
 * the time signature in force at that point. It requires tempoMap, analysisData with its
 * structure, and musicStructure to be set; otherwise the !! operators throw.
 */
package app.audio3

import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.BeatDivision
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import kotlin.math.min

object MusicPositionUtil {
    fun getTempoMap(appState: AppState): TempoMap = appState.song.tempoMap!!
    fun getMusicalPosition(time: Double, appState: AppState): MusicalPosition {
            val analysisData = appState.song.analysisData!!
            val analyzedStructure = analysisData.analyzedStructure!!
            // The time is capped at the structure length; for example, a length of 180 with a time
            // of 200 gives a position of 180.
            val position = min(analyzedStructure.length, time)
            val timeSignature = getTimeSignature(time, appState, time)

            return getTempoMap(appState).musicalPosition(position).snap(BeatDivision.One, timeSignature)
    }

    /**
     * If no entry qualifies, this falls back to the sequence's firstTimeSignature, and then to
     * 4/4.
     */
    fun getTimeSignature(time: Double, appState: AppState, position: Double): TimeSignature {
        val analyzedStructure = appState.song.musicStructure!!

        // last time signature change at or before the position
        return analyzedStructure.tatumRelatedInfoSequence
                .lastOrNull { info ->
                    info.timeSignature != null && info.tatum.position <= position
                }?.let { it.timeSignature!! } ?: analyzedStructure.tatumRelatedInfoSequence.firstTimeSignature ?: TimeSignature.fourFour
    }
}
