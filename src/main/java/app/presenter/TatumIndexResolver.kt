/*
 * Finds the index of the last tatum with karaoke events that lies at or before the earlier of the
 * song's start and end positions, after that position is clamped to measure 0, beat 0. If the
 * start, end, analysed music structure or tempo map is missing, the result is 0. indexStateOf only
 * wraps this index in a TatumIndex.
 */
package app.presenter

import app.action2.TatumIndex
import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo

class TatumIndexResolver {

    fun indexStateOf(appState: AppState): TatumIndex {
        return TatumIndex(tatumIndexAt(appState))
    }

    fun tatumIndexAt(appState: AppState): Long {
        val startPosition = appState.song.startPosition ?: return 0
        val endPosition = appState.song.endPosition ?: return 0
        val musicalStructure = appState.song.analysisResult?.musicStructure ?: return 0
        val tempoMap = appState.song.tempoMap ?: return 0
        // With a setup measure, both positions move one measure later. For example, zero-based
        // measure 2, beat 1 becomes measure 3, beat 1.0.
        val hasSetupMeasure = if (appState.song.analysisResult?.hasSetupMeasure == true) 1L else 0L

        val startMusicalPosition = MusicalPosition.fromZeroBased(
            startPosition.zeroBasedMeasure + hasSetupMeasure,
            startPosition.zeroBasedBeat.toDouble()
        )

        val endMusicalPosition = MusicalPosition.fromZeroBased(
            endPosition.zeroBasedMeasure + hasSetupMeasure,
            endPosition.zeroBasedBeat.toDouble()
        )

        // Taking the smaller of the two means a start placed after the end still yields the
        // earlier position.
        val musicalPosition = if (startMusicalPosition < endMusicalPosition) {
            startMusicalPosition
        } else {
            endMusicalPosition
        }

        val minMusicalPosition = MusicalPosition.fromZeroBased(0, 0.toDouble())

        // Positions before measure 0, beat 0 are raised to that minimum.
        val positionToCheckAt = if (musicalPosition <= minMusicalPosition) {
            minMusicalPosition
        } else {
            musicalPosition
        }

        val positionTime = tempoMap.time(positionToCheckAt)
        // Last tatum with karaoke events that lies at or before the clamped position
        val tatumInfo = musicalStructure.tatumRelatedInfoSequence
            .filter { tatumInfo -> tatumInfo.karaokeEvents != null }
            .fold(null) { acc: TatumRelatedInfo?, info ->
                when {
                    // The fold keeps the last qualifying entry in sequence order, so it is the
                    // latest one in time only if the sequence is ordered by position.
                    info.tatum.position <= positionTime -> info
                    else -> acc
                }
            }

        // If no tatum with karaoke events lies at or before positionTime, the result is 0.
        return tatumInfo?.tatum?.index ?: 0
    }
}
