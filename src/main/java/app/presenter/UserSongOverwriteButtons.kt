package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.action2.TextButtonState
import app.dialog.TextFormatter
import app.state.AppState

/**
 * The buttons of the dialog that asks before an imported user song overwrites one of the same
 * name: Cancel first, then Overwrite.
 */
fun createButtons(appState: AppState, localize: TextFormatter): List<TextButtonState> = listOf(
    TextButtonState(localize("LSKey_UI_Cancel", appState), true, SPAction(ActionType.CancelOverwriteImportUserSong)),
    TextButtonState(localize("LSKey_UI_Overwrite", appState), true, SPAction(ActionType.OverwriteImportUserSong))
)
