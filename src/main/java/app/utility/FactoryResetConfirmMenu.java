/*
 * Builds the state for the confirmation dialog shown before a factory reset: a title, a message
 * and a Cancel/OK button pair, with every caption resolved through the formatter against the given
 * app state. getFactoryResetDialog delegates to createFactoryResetDialog, which calls
 * createConfirmButtons. Each call constructs new objects from its arguments and stores nothing.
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

public abstract class FactoryResetConfirmMenu {

    public static final TextDialogState getFactoryResetDialog(AppState state, TextFormatter formatter) {
        return createFactoryResetDialog(state, formatter);
    }

    /**
     * Cancel comes first and carries a BackAppMode action with a null payload. OK comes second and
     * carries the factory-reset start action, so only OK triggers the reset.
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
                EventFactoryKt.startFactoryReset(SPAction.Companion),
                MapsKt.emptyMap())
        );
    }

    /**
     * The title reuses the generic Confirm key; only the message key is specific to factory reset.
     */
    public static final TextDialogState createFactoryResetDialog(AppState state, TextFormatter formatter) {
        return new TextDialogState(
            formatter.formatCaption("LSKey_UI_Confirm", state),
            formatter.formatCaption("LSKey_Msg_FactoryResetConfirmation", state),
            createConfirmButtons(state, formatter),
            MapsKt.emptyMap());
    }
}
