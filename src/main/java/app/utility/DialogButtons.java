/*
 * Builds the UI state for a master EQ save dialog: a cancel button, a create button and a footer
 * text field, each captioned through the formatter from the current app state. The three public
 * entry points delegate to matching Item methods, which do the construction. The returned states
 * carry actions to be dispatched later rather than running them.
 */
package app.utility;

import app.action2.ActionType;
import app.action2.FramedTextButtonState;
import app.action2.SPAction;
import app.action2.TextFieldState;
import app.dialog.TextFormatter;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class DialogButtons {
    public static final FramedTextButtonState cancelButton(AppState appState, TextFormatter formatter) {
        return DialogButtons.cancelButtonItem(appState, formatter);
    }

    public static final FramedTextButtonState createButton(AppState appState, TextFormatter formatter) {
        return DialogButtons.createButtonItem(appState, formatter);
    }

    public static final TextFieldState footerBar(AppState appState, TextFormatter formatter) {
        return DialogButtons.footerBarItem(appState, formatter);
    }

    /**
     * Cancel is built enabled and dispatches BackAppMode with no payload.
     */
    public static final FramedTextButtonState cancelButtonItem(AppState appState, TextFormatter formatter) {
        return new FramedTextButtonState(formatter.formatCaption("LSKey_UI_Cancel", appState), true, new SPAction(ActionType.BackAppMode.INSTANCE, null, MapsKt.emptyMap()), MapsKt.emptyMap());
    }

    /**
     * Create reads nothing from state except its caption and dispatches SaveMasterEq.
     */
    public static final FramedTextButtonState createButtonItem(AppState appState, TextFormatter formatter) {
        return new FramedTextButtonState(formatter.formatCaption("LSKey_UI_Create", appState), true, new SPAction(ActionType.SaveMasterEq.INSTANCE, null, MapsKt.emptyMap()), MapsKt.emptyMap());
    }

    /**
     * The field starts from the master EQ title stored in utility state, so it shows whatever
     * title is currently held; each edit dispatches SetMasterEqSaveLoadTitle.
     */
    public static final TextFieldState footerBarItem(AppState appState, TextFormatter formatter) {
        return new TextFieldState(appState.getUtility().getMasterEq().getMeqTitle(), "", "", ActionType.SetMasterEqSaveLoadTitle.INSTANCE, null, MapsKt.emptyMap());
    }
}
