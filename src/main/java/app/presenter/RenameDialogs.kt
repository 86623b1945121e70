/*
 * Builds the state of the rename dialog's cancel button, done button and text field, all from
 * appState.song.songEditTitle. fileNameError is shared: the field shows its result as error text,
 * and the done button is enabled only when the title is non-empty and that result is empty. Cancel
 * sends BackAppMode, done sends ActionTypeSetUserSongEditTitle, and edits in the field send
 * ActionTypeSetUserSongEditInputText.
 */
package app.presenter

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.SPAction
import app.action2.TextFieldState
import app.di.FileNameChecker
import app.dialog.TextFormatter
import app.state.AppState

fun cancelButton(appState: AppState, formatter: TextFormatter): FramedTextButtonState =
    createRenameCancelButton(appState, formatter)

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

private fun createRenameCancelButton(
    appState: AppState,
    formatter: TextFormatter
): FramedTextButtonState =
    FramedTextButtonState(
        title = formatter.formatCaption("LSKey_UI_Cancel", appState),
        isEnabled = true,
        pressAction = SPAction(ActionType.BackAppMode)
    )

/**
 * The button is enabled only when both checks pass. Testing for an empty title is needed because
 * fileNameError also returns "" for an empty title.
 */
private fun createRenameDoneButton(
    appState: AppState,
    formatter: TextFormatter,
    checker: FileNameChecker
): FramedTextButtonState =
    FramedTextButtonState(
        title = formatter.formatCaption("LSKey_UI_RenameDone", appState),
        isEnabled = appState.song.songEditTitle != "" && fileNameError(appState, formatter, checker) == "",
        pressAction = SPAction(ActionType.ActionTypeSetUserSongEditTitle)
    )

private fun createRenameDialogMessage(
    appState: AppState,
    formatter: TextFormatter,
    checker: FileNameChecker
): TextFieldState =
    TextFieldState(
        initialText = appState.song.songEditTitle,
        errorText = fileNameError(appState, formatter, checker),
        actionType = ActionType.ActionTypeSetUserSongEditInputText
    )

/**
 * Runs the checks in order and returns the caption for the first one that fails. For example, an
 * over-long name made only of spaces reports the only-spaces message. An empty result means no
 * error.
 */
private fun fileNameError(
    appState: AppState,
    formatter: TextFormatter,
    checker: FileNameChecker
): String {
    val text = appState.song.songEditTitle
    return when {
        // An empty title gives no error text, so an untouched field shows no message.
        text == "" -> {
            ""
        }
        checker.isOnlySpaces(text) -> {
            formatter.formatCaption("LSKey_Msg_FileNameCheck_OnlySpaceCharacterError", appState)
        }
        checker.containsProhibitedCharacter(text) -> {
            formatter.formatCaption("LSKey_Msg_FileNameCheck_IncludingProhibitedCharacter", appState)
        }
        checker.hasPeriodAtEdge(text) -> {
            formatter.formatCaption("LSKey_Msg_FileNameCheck_PeriodAtBegginingOfLineOrEndOfLine", appState)
        }
        checker.isOverMaximumLength(text) -> {
            formatter.formatCaption("LSKey_Msg_FileNameCheck_OverMaximumLength", appState)
        }
        else -> {
            ""
        }
    }
}
