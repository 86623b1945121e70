/*
 * Builds the view states for the chord analysis settings from the current AppState. These cover
 * the key signature panel, the tempo and meter re-analysis panel, and the two title buttons that
 * open them. Private top-level builders assemble small button helpers, reading song fields and
 * localized captions and attaching an SPAction to each control. SettingsMenus exposes the four
 * builders. Nothing is cached, so each call reflects only the state passed in.
 */
package app.presenter

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.SongChordDetailSettingState
import wc.SongChordReAnalysisState
import app.action2.TextButtonState
import app.autofire.analysisEvent
import app.autofire.beatShiftMinusEvent
import app.autofire.beatShiftPlusEvent
import app.autofire.booleanFlagEventV
import app.autofire.keyModeToggleEvent
import app.autofire.meterEvent
import app.autofire.modeEvent
import app.autofire.resetEvent
import app.autofire.tempoMagnitudeEvent
import app.dialog.TextFormatter
import app.mapping.toKeyName
import app.model3.AppMode
import app.song.AnalysisAction
import app.state.AppState
import app.util.ListUtils
import com.dalratix.kotlinmusiccomponentlib.KeyType
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import com.dalratix.kotlinmusiccomponentlib.threeFour
import com.dalratix.kotlinmusiccomponentlib.Key

/**
 * The cast requires chordKey.value to be a Key; any other value throws ClassCastException.
 */
private fun keySignatureTitle(state: AppState, localize: TextFormatter): String {
    return (state.song.chordKey.value as Key).toKeyName(state, localize)
}

/**
 * Returns minus, plus and mode-toggle cells in that order. Minus and plus are enabled by the
 * current position in possibleValues. With three possible values, index 0 disables minus, and
 * index 2 disables plus.
 */
private fun keySignatureButtons(state: AppState, localize: TextFormatter):
        List<SegmentedControlCellState> {

    val ks = state.song.chordKey
    // The !! requires the current value to be found in possibleValues; a null result throws here.
    val currentIndex = ListUtils.indexOf(ks.possibleValues, ks.value)!!
    // The last valid index is the upper bound that the plus cell checks against.
    val maxIndex = ks.possibleValues.size - 1

    val minus = SegmentedControlCellState(
        localize.formatCaption("LSKey_UI_BeatShift_Minus", state),
        currentIndex > 0,
        false,
        SPAction.beatShiftMinusEvent(),
        false)

    val plus = SegmentedControlCellState(
        localize.formatCaption("LSKey_UI_BeatShift_Plus", state),
        currentIndex < maxIndex,
        false,
        SPAction.beatShiftPlusEvent(),
        false)

    // Only KeyType.Major gets the major caption; every other type gets the minor caption.
    val keyName = (ks.value as Key).let {
        localize.formatCaption(if (it.type == KeyType.Major)
            "LSKey_UI_KeySignature_Major" else "LSKey_UI_KeySignature_Minor", state)
    }

    // The toggle is always enabled, whatever the key's position.
    val key = SegmentedControlCellState(
        keyName,
        true,
        false,
        SPAction.keyModeToggleEvent(),
        false)

    return listOf(minus, plus, key)
}

/**
 * A help icon that switches to the key signature help mode.
 */
private fun keySignatureSwitch(state: AppState, localize: TextFormatter) = IconButtonState(
    ImageKey.IconHelpOff, true,
    SPAction.modeEvent(AppMode.SongChordAnalysisKeySignatureHelp))

/**
 * The reset button is always enabled and sends resetEvent.
 */
private fun resetButton(state: AppState, localize: TextFormatter) = FramedTextButtonState(
    localize.formatCaption("LSKey_UI_Reset", state), true, SPAction.resetEvent())

/**
 * Assembles the panel title, the current key's name, reset, help, the three key cells and the
 * shared close button.
 */
private fun buildKeySignatureState(state: AppState, localize: TextFormatter):
        SongChordDetailSettingState {

    return SongChordDetailSettingState(
        localize.formatCaption("LSKey_UI_KeySignature_Title", state),
        keySignatureTitle(state, localize),
        resetButton(state, localize),
        keySignatureSwitch(state,localize),
        keySignatureButtons(state, localize),
        closeButton(state, localize)
    )
}

/**
 * A title button that starts the DetailSetting analysis action.
 */
private fun buildDetailSettingState(state: AppState, localize: TextFormatter) =
    TextButtonState(localize.formatCaption("LSKey_UI_DetailSetting_Title", state),
        true, SPAction.analysisEvent(AnalysisAction.DetailSetting))

//
// TempoMeter
//

private fun tempoButtons(state: AppState, localize: TextFormatter):
        List<SegmentedControlCellState> {

    // All three cells are enabled. Their third argument is true only for the magnitude equal to
    // chordTempo, so at most one is marked.
    return listOf(
        SegmentedControlCellState(
            localize.formatCaption("LSKey_UI_AnalyzeTempoHalf", state),
            true,
            state.song.chordTempo == TempoMagnitude.Half,
            SPAction.tempoMagnitudeEvent(TempoMagnitude.Half),
            false),
        SegmentedControlCellState(
            localize.formatCaption("LSKey_UI_AnalyzeTempoOriginal", state),
            true,
            state.song.chordTempo == TempoMagnitude.Equal,
            SPAction.tempoMagnitudeEvent(TempoMagnitude.Equal),
            false),
        SegmentedControlCellState(
            localize.formatCaption("LSKey_UI_AnalyzeTempoDouble", state),
            true,
            state.song.chordTempo == TempoMagnitude.Double,
            SPAction.tempoMagnitudeEvent(TempoMagnitude.Double),
            false))
}

/**
 * A help icon for the tempo section.
 */
private fun tempoSwitch(state: AppState, localize: TextFormatter) = IconButtonState(
    ImageKey.IconHelpOff, true,
    SPAction.modeEvent(AppMode.SongChordAnalysisTempoHelp))

/**
 * The first cell is marked when useMixedMeters is set. The 3/4 and 4/4 cells are marked only when
 * it is off and chordMeter matches. For example, mixed off with chordMeter fourFour marks only the
 * third cell, and any other meter marks none.
 */
private fun meterButtons(state: AppState, localize: TextFormatter):
        List<SegmentedControlCellState> {

    return listOf(
        SegmentedControlCellState(
            localize.formatCaption("LSKey_UI_Song_Setting_Lyric_Language_Auto", state),
            true,
            state.song.useMixedMeters,
            SPAction.booleanFlagEventV(true),
            false),
        SegmentedControlCellState(
            localize.formatCaption("LSKey_UI_Meter3", state),
            true,
            !state.song.useMixedMeters && state.song.chordMeter == TimeSignature.threeFour,
            SPAction.meterEvent(TimeSignature.threeFour),
            false),
        SegmentedControlCellState(
            localize.formatCaption("LSKey_UI_Meter4", state),
            true,
            !state.song.useMixedMeters && state.song.chordMeter == TimeSignature.fourFour,
            SPAction.meterEvent(TimeSignature.fourFour),
            false))
}

/**
 * A help icon for the meter section.
 */
private fun meterSwitch(state: AppState, localize: TextFormatter) = IconButtonState(
    ImageKey.IconHelpOff, true,
    SPAction.modeEvent(AppMode.SongChordAnalysisMeterHelp))

/**
 * Sends ReAnalyzeChord to start analysis with the chosen tempo and meter.
 */
private fun reAnalysisButton(state: AppState, localize: TextFormatter) = FramedTextButtonState(
    localize.formatCaption("LSKey_UI_ReAnalysis_Button", state), true,
    SPAction(ActionType.ReAnalyzeChord))

/**
 * Sends CancelReAnalysis.
 */
private fun reAnalysisCancelButton(state: AppState, localize: TextFormatter) = FramedTextButtonState(
    localize.formatCaption("LSKey_UI_Cancel", state), true,
    SPAction(ActionType.CancelReAnalysis))

/**
 * Sends BackAppMode; the key signature panel also uses this button.
 */
private fun closeButton(state: AppState, localize: TextFormatter) = FramedTextButtonState(
    localize.formatCaption("LSKey_UI_Close", state), true,
    SPAction(ActionType.BackAppMode))

/**
 * The tempo caption, help and cells come first, then the meter's, and finally cancel and
 * re-analyze.
 */
private fun buildTempoMeterState(state: AppState, localize: TextFormatter):
        SongChordReAnalysisState {

    return SongChordReAnalysisState(
        localize.formatCaption("LSKey_UI_Tempo", state),
        tempoSwitch(state, localize),
        tempoButtons(state, localize),
        localize.formatCaption("LSKey_UI_Meter", state),
        meterSwitch(state, localize),
        meterButtons(state, localize),
        reAnalysisCancelButton(state,localize),
        reAnalysisButton(state, localize))
}

/**
 * A title button that opens the ReAnalysis action.
 */
private fun buildReAnalysisState(state: AppState, localize: TextFormatter) =
    TextButtonState(localize.formatCaption("LSKey_UI_ReAnalysis_Title", state),
        true, SPAction.analysisEvent(AnalysisAction.ReAnalysis))

/** The chord analysis setting's parts, as SongChordAnalysisPresenter builds its state from them. */
object SettingsMenus {
    // The package-qualified name is needed because an unqualified call inside the object resolves
    // to this same member and would recurse.
    fun buildReAnalysisState(state: AppState, localize: TextFormatter) = app.presenter.buildReAnalysisState(state, localize)
    fun buildDetailSettingState(state: AppState, localize: TextFormatter) = app.presenter.buildDetailSettingState(state, localize)
    fun buildTempoMeterState(state: AppState, localize: TextFormatter) = app.presenter.buildTempoMeterState(state, localize)
    fun buildKeySignatureState(state: AppState, localize: TextFormatter) = app.presenter.buildKeySignatureState(state, localize)
}
