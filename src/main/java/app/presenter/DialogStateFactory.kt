/*
 * Builds the UI state for a file-saving dialog: cancel and save buttons, a measure-range slider, a
 * song-info play button and a file-name field. The save button and the name field both call
 * `getFileNameError`, so a single validation pass decides both the button's enabled flag and the
 * field's error text; an empty result means the name is accepted. The slider and the play button
 * come back disabled whenever there is no connection.
 */
package app.presenter

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.HorizontalDivisionSliderState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.TextFieldState
import app.autofire.PlaybackMapper
import app.autofire.cancelAction
import app.autofire.measureRangeSelectAction
import app.autofire.saveAction
import app.dialog.TextFormatter
import app.di.FileNameChecker
import app.state.AppState
import app.usecase3.SongProvider
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

/**
 * ダイアログ用の UI State を組み立てる関数群。
 */
fun createCancelButton(
    appState: AppState,
    fmt: TextFormatter,
): FramedTextButtonState = buildCancelButton(appState, fmt)
fun createMeasureRange(
    appState: AppState,
): HorizontalDivisionSliderState = buildMeasureRange(appState)
fun createSaveButton(
    appState: AppState,
    fmt: TextFormatter,
    fileNameChecker: FileNameChecker,
): FramedTextButtonState = buildSaveButton(appState, fmt, fileNameChecker)

fun createSongInfo(
    appState: AppState,
    songProvider: SongProvider,
): IconButtonState = buildSongInfo(appState, songProvider)

fun createFileNameField(
    appState: AppState,
    fmt: TextFormatter,
    fileNameChecker: FileNameChecker,
): TextFieldState = buildFileNameField(appState, fmt, fileNameChecker)
private fun buildCancelButton(
    appState: AppState,
    fmt: TextFormatter,
): FramedTextButtonState = FramedTextButtonState(
    title = fmt.formatCaption("LSKey_UI_Cancel", appState),
    isEnabled = true,
    pressAction = cancelAction(SPAction.Companion),
)
/**
 * Runs the checks in a fixed order and returns the caption of the first one that fails, or an
 * empty string when all pass. An empty name and a name that `isOnlySpaces` accepts both get the
 * same only-spaces caption, so the order matters only among the later checks.
 */
private fun getFileNameError(
    appState: AppState,
    fmt: TextFormatter,
    fileNameChecker: FileNameChecker
): String {
    val fileName = appState.song.fileName

    return if (fileName == "") {
        fmt.formatCaption("LSKey_Msg_FileNameCheck_OnlySpaceCharacterError", appState)
    } else if (fileNameChecker.isOnlySpaces(fileName)) {
        fmt.formatCaption("LSKey_Msg_FileNameCheck_OnlySpaceCharacterError", appState)
    } else if (fileNameChecker.containsProhibitedCharacter(fileName)) {
        fmt.formatCaption("LSKey_Msg_FileNameCheck_IncludingProhibitedCharacter", appState)
    } else if (fileNameChecker.hasPeriodAtEdge(fileName)) {
        fmt.formatCaption("LSKey_Msg_FileNameCheck_PeriodAtBegginingOfLineOrEndOfLine", appState)
    } else if (fileNameChecker.isOverMaximumLength(fileName)) {
        fmt.formatCaption("LSKey_Msg_FileNameCheck_OverMaximumLength", appState)
    } else {
        ""
    }
}

private fun buildMeasureRange(
    appState: AppState,
): HorizontalDivisionSliderState {
    // When `hasSetupMeasure` is null, or there is no connection, a disabled slider with index 0
    // and 1 division is returned before any position is read.
    val hasSetupMeasure = appState.song.hasSetupMeasure ?: return HorizontalDivisionSliderState(0, 1, false)
    if(!appState.connection.isConnected) return HorizontalDivisionSliderState(0, 1, false)
    // Missing positions default to one-based measure 1, which is zero-based measure 0.
    val offsetMeasureInAnalysisData = appState.song.offsetPosition ?: MusicalPosition.fromOneBased(1, 1.0)
    val endMeasureInAnalysisData = appState.song.endPosition ?: MusicalPosition.fromOneBased(1, 1.0)
    val offsetMeasure: Long
    val endMeasure: Long
    // セットアップ小節がある場合は開始位置を1小節前にずらす
    if (hasSetupMeasure) {
        // Shifts the start back one measure for the setup measure. A zero-based offset of 4 gives
        // index 3, while an offset of 0 gives -1, which is clamped below.
        offsetMeasure = offsetMeasureInAnalysisData.zeroBasedMeasure - 1
        endMeasure = endMeasureInAnalysisData.zeroBasedMeasure
    } else {
        offsetMeasure = offsetMeasureInAnalysisData.zeroBasedMeasure
        endMeasure = endMeasureInAnalysisData.zeroBasedMeasure
    }

    // Both values are clamped at 0, so a negative offset or end never reaches the slider.
    return HorizontalDivisionSliderState(
        index = if(offsetMeasure < 0) 0 else offsetMeasure,
        divisions = if(endMeasure < 0) 0 else endMeasure,
        isEnabled = true,
        actionType = ActionType.SeekMidiSongPosition, doubleTapAction = measureRangeSelectAction(SPAction.Companion),
        hideDivisionHatchMark = false,
    )
}
/**
 * Enabled only when the same validation shown in the name field reports no error.
 */
private fun buildSaveButton(
    appState: AppState,
    fmt: TextFormatter,
    fileNameChecker: FileNameChecker
): FramedTextButtonState = FramedTextButtonState(
    title = fmt.formatCaption("LSKey_UI_SaveButton", appState),
    isEnabled = getFileNameError(appState, fmt, fileNameChecker) == "",
    pressAction = saveAction(SPAction.Companion),
)

private fun buildSongInfo(
    appState: AppState,
    songProvider: SongProvider,
): IconButtonState {
    // When there is no connection, the button shows the play icon and is disabled, with no press
    // action.
    if(!appState.connection.isConnected) return IconButtonState(ImageKey.IconPlay, false)
    // When no song yields a first playback state, the button keeps the play icon and is disabled,
    // and its action stays null. Otherwise both the icon and the action are derived from that
    // state.
    val firstPlayback =
        PlaybackMapper.firstPlaybackState(songProvider.getSongs(appState))
    var action:SPAction? = null
    if(firstPlayback != null){
        action = PlaybackMapper.toSpAction(firstPlayback)
    }
    return IconButtonState(
        icon = firstPlayback?.let { PlaybackMapper.toButtonState(playbackState = it) } ?: ImageKey.IconPlay,
        isEnabled = firstPlayback != null,
        pressAction = action
    )
}
/**
 * The field starts with the stored file name, and its error text comes from the same check that
 * enables the save button, so the two always agree.
 */
private fun buildFileNameField(
    appState: AppState,
    fmt: TextFormatter,
    fileNameChecker: FileNameChecker): TextFieldState = TextFieldState(
    initialText = appState.song.fileName,
    errorText = getFileNameError(appState = appState, fmt = fmt, fileNameChecker = fileNameChecker),
    actionType = ActionType.ChangeMidieditFileName
)
