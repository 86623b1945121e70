/*
 * Supplies the pieces of the master EQ rename dialog: a cancel button, a done button and a text
 * field. The text field shows the current master EQ title and is bound to the SetMasterEqEditTitle
 * action type. The done button's event carries the title read from the same getter when the button
 * is built. Cancel leaves through a BackAppMode SPAction.
 */
package app.utility;

import app.action2.ActionType;
import app.action2.FramedTextButtonState;
import app.action2.SPAction;
import app.action2.TextFieldState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class RenameDialogItems {

    /**
     * Each public accessor here delegates one-for-one to its build method.
     */
    public static final FramedTextButtonState cancelButton(final AppState appState, final TextFormatter textFormatter) {
        return buildCancelButton(appState, textFormatter);
    }

    public static final FramedTextButtonState doneButton(final AppState appState, final TextFormatter textFormatter) {
        return buildDoneButton(appState, textFormatter);
    }

    public static final TextFieldState footer(final AppState appState, final TextFormatter textFormatter) {
        return buildFooter(appState, textFormatter);
    }

    public static final FramedTextButtonState buildCancelButton(final AppState appState, final TextFormatter textFormatter) {
        final var cancelText = "LSKey_UI_Cancel";
        return new FramedTextButtonState(
                textFormatter.formatCaption(cancelText, appState),
                true,
                new SPAction(ActionType.BackAppMode.INSTANCE, null, MapsKt.emptyMap()),
                MapsKt.emptyMap());
    }

    public static final FramedTextButtonState buildDoneButton(final AppState appState, final TextFormatter textFormatter) {
        // The title is read at build time and passed into renameDoneEvent, so the done action
        // holds whatever getMeqTitle() returned at that moment.
        final var rename = appState.getUtility().getMasterEq().getMeqTitle();
        return new FramedTextButtonState(
                textFormatter.formatCaption("LSKey_UI_RenameDone", appState),
                true,
                EventFactoryKt.renameDoneEvent(SPAction.decoder, rename),
                MapsKt.emptyMap());
    }

    public static final TextFieldState buildFooter(final AppState appState, final TextFormatter textFormatter) {
        // The field's initial text is the current master EQ title, and SetMasterEqEditTitle is the
        // action type tied to edits of the field.
        return new TextFieldState(
                appState.getUtility().getMasterEq().getMeqTitle(),
                "",
                "",
                ActionType.SetMasterEqEditTitle.INSTANCE,
                null,
                MapsKt.emptyMap());
    }

}
