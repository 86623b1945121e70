/*
 * Converts musical positions into beat-index offsets for the score and builds the A-B repeat state
 * from them. In modes other than style backing play, getPositionOffset uses the SMF analysis. In
 * style backing play it uses the ralreRixData analysis and subtracts the beats counted before its
 * first bar line. A null position or missing data at any step gives 0.
 */
package app.presenter

import app.action2.ScoreABRepeatPresenterState
import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import kotlin.math.max

class ScorePositionCalculator {

   /**
    * Returns 0 for a null position or when the analysis for the current mode is absent.
    */
   fun getPositionOffset(appState: AppState, position: MusicalPosition?): Long {

    val song = appState.song

    if (position == null) {
      return 0L
    }

    if (!song.songMode.isStyleBackingPlay) {

      val result = song.smfAnalysisResult ?: return 0L

      return computeTatumOffset(position, result.musicStructure, result.hasSetupMeasure)

    } else {

      val analysis = song.ralreRixData ?: return 0L

      return computeTatumOffset(
        position,
        analysis.analyzedStructure,
        hasSetupMeasure = false,
        tatumNumberOffset = countLeadingTatums(analysis.analyzedStructure))
    }
  }

  private fun computeTatumOffset(
    position: MusicalPosition,
    musicStructure: MusicStructure?,
    hasSetupMeasure: Boolean,
    tatumNumberOffset: Long = 0L): Long {

    if (musicStructure == null) {
      return 0L
    }

    // A setup measure shifts every measure of the score by one.
    val measure = position.zeroBasedMeasure + (if (hasSetupMeasure) 1L else 0L)
    // Negative measures clamp to bar 0 and also drop the beat within the measure, so any position
    // before the start maps to the first bar's beat index.
    val barLine = BarLine(max(measure, 0L))
    val beat = if (measure < 0L) 0L else position.zeroBasedBeat.toLong()
    // If no entry has this bar line, the lookup falls back to the last entry that carries a beat.
    // For example, a measure past the end lands on the final beat.
    val tatumInfo = musicStructure.tatumRelatedInfoSequence.firstOrNull { it.barLine == barLine }
    val lastTatumInfo = musicStructure.tatumRelatedInfoSequence.lastOrNull { it.beat != null } ?: return 0L
    val target = (tatumInfo ?: lastTatumInfo).beat!!.index

    // Example: a bar at beat index 16, beat 2 within the measure and an offset of 4 give 14.
    // Results below zero are clamped to 0.
    return max(target + beat - tatumNumberOffset, 0L)
  }

  private fun countLeadingTatums(musicStructure: MusicStructure?): Long {

    if (musicStructure == null) {
      return 0L
    }

    val infoSequence = musicStructure.tatumRelatedInfoSequence
    // Returns 0 when no entry carries a bar line.
    val firstBar = infoSequence.firstOrNull { it.barLine != null } ?: return 0L
    // Beats that come before the first bar line.
    val setupTatums = infoSequence.filter { it.beat != null && it.tatum.index < firstBar.tatum.index }.count().toLong()

    return max(setupTatums, 0L)
  }

  /**
   * Both points use the same conversion. An absent point is flagged as hidden and gets offset 0.
   */
  fun getRepeatRange(appState: AppState): ScoreABRepeatPresenterState {

    val repeatRange = appState.song.abRepeatRange ?: return emptyRepeatRange()

    return ScoreABRepeatPresenterState(
      isShowABRepeatA = repeatRange.pointA != null,
      isShowABRepeatB = repeatRange.pointB != null,
      beatNumberOfA = getPositionOffset(appState, repeatRange.pointA),
      beatNumberOfB = getPositionOffset(appState, repeatRange.pointB)
    )
  }

  private fun emptyRepeatRange(): ScoreABRepeatPresenterState {

    // Both markers are hidden, and the beat numbers are left to the constructor's defaults.
    return ScoreABRepeatPresenterState(false, false)
  }
}
