/*
 * Builds the state of the dialog for naming a trimmed audio file, made up of a cancel button, a
 * save button and a file name text field. The three public create functions only forward to
 * private builders. The save button and the text field both run the same validation on
 * appState.song.audioTrimmedFileName. As a result, the save button is enabled exactly when the
 * field has no error text to show.
 */
package app.presenter

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.SPAction
import app.action2.TextFieldState
import app.autofire.changeAppMode
import app.autofire.saveFile
import app.dialog.TextFormatter
import app.di.FileNameChecker
import app.model3.AppMode
import app.state.AppState

fun createCancelButtonState(
    appState: AppState,
    localize: TextFormatter
) = createTrimCancelButton(appState, localize)

fun createSaveButtonState(
    appState: AppState,
    localize: TextFormatter,
    checker: FileNameChecker
) = createTrimSaveButton(appState, localize, checker)

fun createFileNameFieldState(
    appState: AppState,
    localize: TextFormatter,
    checker: FileNameChecker
) = createTrimFileNameField(appState, localize, checker)

/**
 * Cancel is always enabled, and pressing it only switches the app mode back to SongMain, so the
 * typed name is not saved.
 */
private fun createTrimCancelButton(
    appState: AppState,
    localize: TextFormatter
): FramedTextButtonState =
    FramedTextButtonState(
        title   = localize.formatCaption("LSKey_UI_Cancel", appState),
        isEnabled = true,
        pressAction  = SPAction.decoder.changeAppMode(AppMode.SongMain)
    )

private fun createTrimSaveButton(
    appState: AppState,
    localize: TextFormatter,
    checker: FileNameChecker
): FramedTextButtonState {
    // An empty string from validateFileName means no check failed, so any error message disables
    // saving.
    val isEnabled = validateFileName(appState, localize, checker).isEmpty()
    return FramedTextButtonState(
        title   = localize.formatCaption("LSKey_UI_SaveButton", appState),
        isEnabled = isEnabled,
        pressAction  = SPAction.decoder.saveFile()
    )
}

/**
 * The error text comes from the same validation that gates the save button, so the field and the
 * button always agree.
 */
private fun createTrimFileNameField(
    appState: AppState,
    localize: TextFormatter,
    checker: FileNameChecker
): TextFieldState =
    TextFieldState(
        initialText = appState.song.audioTrimmedFileName,
        errorText   = validateFileName(appState, localize, checker),
        actionType  = ActionType.ChangeTrimmedFileName
    )

/**
 * Returns "" for an acceptable name, or else the localized message of the first check that fails.
 */
private fun validateFileName(
    appState: AppState,
    localize: TextFormatter,
    checker: FileNameChecker
): String {
    val fileName = appState.song.audioTrimmedFileName
    return when {
        // An empty name reuses the only-spaces message, so it is rejected before the checker is
        // consulted.
        fileName == "" ->
            localize.formatCaption("LSKey_Msg_FileNameCheck_OnlySpaceCharacterError", appState)

        checker.isOnlySpaces(fileName) ->
            localize.formatCaption("LSKey_Msg_FileNameCheck_OnlySpaceCharacterError", appState)

        // The order of the branches decides which message appears; for example, a name with both a
        // prohibited character and a leading period reports the prohibited character.
        checker.containsProhibitedCharacter(fileName) ->
            localize.formatCaption("LSKey_Msg_FileNameCheck_IncludingProhibitedCharacter", appState)

        checker.hasPeriodAtEdge(fileName) ->
            localize.formatCaption("LSKey_Msg_FileNameCheck_PeriodAtBegginingOfLineOrEndOfLine", appState)

        checker.isOverMaximumLength(fileName) ->
            localize.formatCaption("LSKey_Msg_FileNameCheck_OverMaximumLength", appState)

        else -> ""
    }
}
