/*
 * Builds the two buttons of a delete confirmation dialog. The cancel button backs out with a
 * BackAppMode SPAction, and the delete button takes its action from the event factory. Both
 * captions are resolved by the TextFormatter against the current AppState.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class ConfirmDialogButtons {

    /**
     * Entry point that delegates to cancelDeleteButtons, so both names yield the same list.
     */
    public static final List<TextButtonState> dialogButtons(final AppState appState, final TextFormatter textFormatter) {
        return cancelDeleteButtons(appState, textFormatter);
    }

    public static final List<TextButtonState> cancelDeleteButtons(final AppState appState, final TextFormatter textFormatter) {
        final var cancelText = "LSKey_UI_Cancel";
        final var cancelButton = new TextButtonState(
                textFormatter.formatCaption(cancelText, appState),
                true,
                new SPAction(ActionType.BackAppMode.INSTANCE, null, MapsKt.emptyMap()),
                MapsKt.emptyMap());
        final var deleteText = "LSKey_UI_Delete";
        final var deleteButton = new TextButtonState(
                textFormatter.formatCaption(deleteText, appState),
                true,
                EventFactoryKt.deleteEvent(SPAction.decoder),
                MapsKt.emptyMap());
        // The returned list holds cancel first and delete second.
        return CollectionsKt.listOf(cancelButton, deleteButton);
    }

}
