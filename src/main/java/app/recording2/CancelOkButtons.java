/*
 * Builds the two buttons of a cancel/OK dialog, both enabled and captioned through the
 * TextFormatter: Cancel dispatches a BackAppMode action and OK carries the action from
 * confirmCancelOkDialog.
 */
package app.recording2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class CancelOkButtons {

    /**
     * createButtons only delegates to buildButtons, so both return the same list.
     */
    public static final List<TextButtonState> createButtons(AppState state, TextFormatter textFormatter) {
        return buildButtons(state, textFormatter);
    }

    public static final List<TextButtonState> buildButtons(AppState state, TextFormatter textFormatter) {
        // Cancel's action is built here with a null second argument and an empty map, while OK's
        // comes prebuilt from EventFactoryKt; the list keeps Cancel first and OK second.
        List<TextButtonState> buttonStates = CollectionsKt.listOf(new TextButtonState[]{
                new TextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state), true, new SPAction(ActionType.BackAppMode.INSTANCE, null, MapsKt.emptyMap()), MapsKt.emptyMap()),
                new TextButtonState(textFormatter.formatCaption("LSKey_UI_OK", state), true, EventFactoryKt.confirmCancelOkDialog(SPAction.Companion), MapsKt.emptyMap())
        });
        return buttonStates;
    }
}
