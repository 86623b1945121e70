package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextDialogState
import app.dialog.TextFormatter
import app.state.AppState

/**
 * The confirmation dialog shown before a restore, laid out as the backup and factory reset ones:
 * Cancel goes back, OK starts the restore (SystemSettingsPresenter runs it).
 */
fun AppState.createTextDialogState(localize: TextFormatter): TextDialogState = TextDialogState(
    localize.formatCaption("LSKey_UI_Confirm", this),
    localize.formatCaption("LSKey_Msg_BackupRestore", this),
    listOf(
        TextButtonState(localize.formatCaption("LSKey_UI_Cancel", this), true, SPAction(ActionType.BackAppMode)),
        TextButtonState(localize.formatCaption("LSKey_UI_OK", this), true, SPAction(ActionType.Restore)),
    ),
)
