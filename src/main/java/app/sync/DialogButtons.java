/*
 * Builds the button list of a confirmation dialog, with each caption key formatted against the
 * current AppState by the given TextFormatter. buildDefaultButtons only forwards to createButtons,
 * so the two methods can be used interchangeably.
 */
package app.sync;

import app.action2.ActionType;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.state.AppState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class DialogButtons {
    
    public static final List<TextButtonState> buildDefaultButtons(AppState state, TextFormatter formatter) {
        return createButtons(state, formatter);
    }

    /**
     * Both buttons are built alike, with true as the second argument and an empty map as the last;
     * they differ only in caption key and action, and a new list is built on each call.
     */
    public static final List<TextButtonState> createButtons(AppState state, TextFormatter formatter) {
        // Order is Cancel, then OK: Cancel issues BackAppMode and OK the confirm action.
        return CollectionsKt.listOf(
            new TextButtonState(
                formatter.formatCaption("LSKey_UI_Cancel", state),
                true,
                new SPAction(ActionType.BackAppMode.INSTANCE, null, MapsKt.emptyMap()),
                MapsKt.emptyMap()),
            new TextButtonState(
                formatter.formatCaption("LSKey_UI_OK", state),
                true,
                EventFactoryKt.confirmAction(SPAction.Companion),
                MapsKt.emptyMap())
        );
    }
}
