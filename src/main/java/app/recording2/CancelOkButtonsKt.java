/*
 * Builds the two buttons of a dialog, Cancel first and OK second, with labels looked up by key
 * through the TextFormatter for the given AppState.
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

public abstract class CancelOkButtonsKt {
    public static final List<TextButtonState> createButtons(AppState appState, TextFormatter textFormatter) {
        return createCancelOkButtons(appState, textFormatter);
    }

    public static final List createCancelOkButtons(AppState appState, TextFormatter textFormatter) {
        String cancelText = textFormatter.localizedString("LSKey_UI_Cancel", appState);
        // Cancel goes back one app mode through a BackAppMode action, with a null second argument
        // and an empty map.
        TextButtonState cancelButton = new TextButtonState(cancelText, true, new SPAction(ActionType.BackAppMode.INSTANCE, null, MapsKt.emptyMap()), MapsKt.emptyMap());
        String okText = textFormatter.localizedString("LSKey_UI_OK", appState);
        // OK carries the action that confirmEvent's factory builds for confirming the
        // new-recording dialog.
        TextButtonState okButton = new TextButtonState(okText, true, EventFactoryKt.confirmNewRecordingDialog(SPAction.Companion), MapsKt.emptyMap());
        return CollectionsKt.listOf(new TextButtonState[]{cancelButton, okButton});
    }
}
