/*
 * Builds the presenter state for the song screen's score, chord and lyric area from the app state,
 * and compares two such states. buildLyricState delegates to resolveState, which tests conditions
 * in a fixed order and picks one outcome: a localized message, a blank text panel, or full score
 * draw data from dataState. The repeat range in that data comes from the supplied
 * ScorePositionCalculator. isSameAs compares only the non-score text, the staff list and the
 * staffs-per-page count, so states that differ in any other field compare as the same.
 */
package app.presenter

import android.util.SizeF
import app.action2.NonScoreDrawState
import app.action2.SPAction
import app.action2.ScoreDrawDataState
import app.action2.ScoreDrawState
import app.action2.ScorePageNumberAndPositionPresenterState
import app.action2.SongMainScorePresenterState
import app.action2.SongMainScorePresenterState.Content.NonScoreDrawState as NonScoreContent
import app.action2.SongMainScorePresenterState.Content.ScoreDrawState as ScoreContent
import app.action2.orDefaultCompositePage
import app.action2.orDefaultTaggedPage
import app.autofire.createNextPageAction
import app.autofire.createPreviousPageAction
import app.autofire.createTapAction
import app.dialog.TextFormatter
import app.model3.SPSize as SpSize
import app.settings7.DitherFlag
import app.settings7.LatchFlag
import app.song.SessionMode
import app.state.AppState

object ScoreChordLyricStates {

  fun isSameAs(state1: SongMainScorePresenterState, state2: SongMainScorePresenterState) =
    isEquivalent(state1, state2)

  fun buildLyricState(
    appState: AppState,
    localize: TextFormatter,
    positionCalculator: ScorePositionCalculator) =
    resolveState(appState, localize, positionCalculator)

  private fun isEquivalent(state1: SongMainScorePresenterState, state2: SongMainScorePresenterState): Boolean {

    // Checks run in order, and the first difference returns false before the later lookups are
    // evaluated.
    return when {
      state2.nonScoreDrawState != state1.nonScoreDrawState -> false
      // Both sides go through the same orDefaultCompositePage and orDefaultTaggedPage chain, so
      // the staffs of the resolved pages are compared.
      orDefaultTaggedPage(orDefaultCompositePage(state2.scoreDrawState).score).staffs != orDefaultTaggedPage(orDefaultCompositePage(state1.scoreDrawState).score).staffs -> false
      orDefaultTaggedPage(orDefaultCompositePage(state2.scoreDrawState).score).numberOfScoreStaffsInPage != orDefaultTaggedPage(orDefaultCompositePage(state1.scoreDrawState).score).numberOfScoreStaffsInPage -> false
      else -> true
    }
  }

  /**
   * Converts field by field from float to double, so width and height are widened, not rounded.
   */
  private fun toScoreSize(sizeF: SizeF) = SpSize(
    sizeF.width.toDouble(),
    sizeF.height.toDouble())

  /**
   * Blank text panel, used when nothing should be drawn, including when score draw data is absent.
   */
  private fun emptyState(): SongMainScorePresenterState {

    return SongMainScorePresenterState(
      content = NonScoreContent(NonScoreDrawState("")))
  }

  /**
   * The key is a localization key that localize resolves against appState.
   */
  private fun messageState(appState: AppState, localize: TextFormatter, key: String): SongMainScorePresenterState {

    return SongMainScorePresenterState(
      content = NonScoreContent(
        NonScoreDrawState(localize(key, appState))))
  }

  /**
   * Even when a caller chooses this path, missing score draw data still gives the blank panel
   * instead of score content.
   */
  private fun dataState(appState: AppState, positionCalculator: ScorePositionCalculator): SongMainScorePresenterState {

    val scoreDrawData = appState.song.scoreDrawData ?: return emptyState()
    val beatRegions = scoreDrawData.beatRegions.map { it.toBeatRegion() }
    val staffs = scoreDrawData.staffs.map { it.convertStaffDetail() }

    return SongMainScorePresenterState(
      content = ScoreContent(
        ScoreDrawState(
          scoreDrawDataState = ScoreDrawDataState(
            scoreSize = toScoreSize(scoreDrawData.maxStaffSize),
            sessionId = appState.song.pageNumberForEachStaffs.size.toLong(),
            staffs = staffs,
            beatRegions = beatRegions),
          pageNumberAndPosition = ScorePageNumberAndPositionPresenterState(appState.song.pageNumberForEachStaffs),
          repeatRange = positionCalculator.getRepeatRange(appState),
          onTapLeftPage = SPAction.createNextPageAction(),
          onTapRightPage = SPAction.createPreviousPageAction(),
          onTapHotspot = SPAction.createTapAction())))
  }

  private fun resolveState(appState: AppState,
                           localize: TextFormatter,
                           positionCalculator: ScorePositionCalculator): SongMainScorePresenterState {

    // The mode is read once, and every branch below tests this value.
    val mode = appState.song.songMode

    // The first matching condition wins, so order matters. For example, with the dither flag No in
    // preset MIDI playback, the disable message shows even when there is no connection. A latch
    // flag of Yes overrides the later mode checks: it gives score data during playback or
    // recording and a blank panel otherwise.
    return when {
      appState.spec.ditherFlag == DitherFlag.No && mode.isPresetMidiPlayback() -> messageState(appState, localize, "LSKey_Msg_DisableScoreChordLyric")
      // The connect message needs all three conditions: no score data, no connection and a mode
      // other than Idle. In Idle mode the checks fall through to the later branches.
      appState.song.scoreDrawData == null && !appState.connection.isConnected() && mode != SessionMode.Idle -> messageState(appState, localize, "LSKey_Msg_ScoreCanBeUsedWhenConnectedMusicalInst")
      appState.spec.latchFlag == LatchFlag.Yes -> if (mode.isPlaybackOrRecording()) dataState(appState, positionCalculator) else emptyState()
      mode.isMidiPlayOrAudioOverdub() -> dataState(appState, positionCalculator)
      mode.isAudioPlayWithBacking() -> messageState(appState, localize, "LSKey_Msg_ScoreNotShowForAudio")
      else -> emptyState()
    }
  }
}
