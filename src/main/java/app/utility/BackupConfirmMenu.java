/*
 * Builds the state for the confirmation dialog shown before a backup starts: a title, a message
 * and two buttons, with every caption resolved through the formatter against the given app state.
 * getBackupConfirmDialog delegates to createBackupConfirmDialog, which calls createConfirmButtons
 * for its button list. No state is kept between calls; each call constructs new dialog and button
 * objects from its two arguments.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.action2.TextDialogState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class BackupConfirmMenu {

    public static final TextDialogState getBackupConfirmDialog(AppState state, TextFormatter formatter) {
        return createBackupConfirmDialog(state, formatter);
    }

    /**
     * Button order is Cancel then OK. Cancel carries a BackAppMode action with a null payload and
     * no extras. OK carries the backup-start action from the event factory, so only the second
     * button starts the backup.
     */
    public static final List createConfirmButtons(AppState state, TextFormatter formatter) {
        return CollectionsKt.listOf(
            new TextButtonState(
                formatter.formatCaption("LSKey_UI_Cancel", state),
                true,
                new SPAction(ActionType.BackAppMode.INSTANCE, null, MapsKt.emptyMap()),
                MapsKt.emptyMap()),
            new TextButtonState(
                formatter.formatCaption("LSKey_UI_OK", state),
                true,
                EventFactoryKt.startBackup(SPAction.Companion),
                MapsKt.emptyMap())
        );
    }

    /**
     * The title uses the generic Confirm key and the body uses the backup-specific message key;
     * the same state and formatter also resolve the button captions.
     */
    public static final TextDialogState createBackupConfirmDialog(AppState state, TextFormatter formatter) {
        return new TextDialogState(
            formatter.formatCaption("LSKey_UI_Confirm", state),
            formatter.formatCaption("LSKey_Msg_BackupConfirmation", state),
            createConfirmButtons(state, formatter),
            MapsKt.emptyMap());
    }
}
