package app.presenter

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.SPAction
import app.action2.TextFieldState
import app.di.FileNameChecker
import app.dialog.TextFormatter
import app.state.AppState

fun cancelButton(appState: AppState, formatter: TextFormatter): FramedTextButtonState =
    createCancelButton(appState, formatter)

fun renameDoneButton(
    appState: AppState,
    formatter: TextFormatter,
    checker: FileNameChecker
): FramedTextButtonState =
    createRenameDoneButton(appState, formatter, checker)

fun renameDialogMessage(
    appState: AppState,
    formatter: TextFormatter,
    checker: FileNameChecker
): TextFieldState =
    createRenameDialogMessage(appState, formatter, checker)

private fun createCancelButton(
    appState: AppState,
    formatter: TextFormatter
): FramedTextButtonState =
    FramedTextButtonState(
        caption = formatter.formatCaption("LSKey_UI_Cancel", appState),
        active = true,
        onClickAction = SPAction(ActionType.BackAppMode)
    )

/**
 * Enabled only for a non-empty name that passes every check. The empty test is needed because
 * fileNameError reports no error for an empty name.
 */
private fun createRenameDoneButton(
    appState: AppState,
    formatter: TextFormatter,
    checker: FileNameChecker
): FramedTextButtonState =
    FramedTextButtonState(
        caption = formatter.formatCaption("LSKey_UI_RenameDone", appState),
        active = appState.song.fileName != "" && fileNameError(appState, formatter, checker) == "",
        onClickAction = SPAction(ActionType.ActionTypeSetUserSongEditTitle)
    )

private fun createRenameDialogMessage(
    appState: AppState,
    formatter: TextFormatter,
    checker: FileNameChecker
): TextFieldState =
    TextFieldState(
        text = appState.song.fileName,
        errorCheck = fileNameError(appState, formatter, checker),
        onChangeAction = ActionType.ActionTypeSetUserSongEditInputText
    )

/**
 * Returns the message for the first failing check, or an empty string when the name is empty or
 * passes. The checks run in this order, so a name failing several shows only the earliest message.
 */
private fun fileNameError(
    appState: AppState,
    formatter: TextFormatter,
    checker: FileNameChecker
): String {
    val text = appState.song.fileName
    return when {
        // An empty name shows no error message; the done button is blocked separately.
        text == "" -> {
            ""
        }
        checker.hasOnlySpaces(text) -> {
            formatter.formatCaption("LSKey_Msg_FileNameCheck_OnlySpaceCharacterError", appState)
        }
        checker.hasProhibitedCharacter(text) -> {
            formatter.formatCaption("LSKey_Msg_FileNameCheck_IncludingProhibitedCharacter", appState)
        }
        checker.hasEdgePeriod(text) -> {
            formatter.formatCaption("LSKey_Msg_FileNameCheck_PeriodAtBegginingOfLineOrEndOfLine", appState)
        }
        checker.exceedsMaxLength(text) -> {
            formatter.formatCaption("LSKey_Msg_FileNameCheck_OverMaximumLength", appState)
        }
        else -> {
            ""
        }
    }
}
