/*
 * Builds a dialog's Cancel and Overwrite buttons in that order, with localized labels taken from
 * the TextFormatter.
 */
package app.recording2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.SPAction;
import app.action2.TextButtonState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class DialogButtonsKt {
    public static final List<TextButtonState> createButtons(AppState appState, TextFormatter textFormatter) {
        return createCancelOverwriteButtons(appState, textFormatter);
    }

    public static final List createCancelOverwriteButtons(AppState appState, TextFormatter textFormatter) {
        final SPAction.Companion companion;
        String cancelText = textFormatter.localizedString("LSKey_UI_Cancel", appState);
        // The cancel event is built for AppMode.RecordOverwrite, and the companion is kept in a
        // local so the overwrite event can reuse it.
        final TextButtonState cancelButton = new TextButtonState(cancelText, true, EventFactoryKt.cancelEvent(companion = SPAction.Companion, AppMode.RecordOverwrite.INSTANCE), MapsKt.emptyMap());
        String overwriteText = textFormatter.localizedString("LSKey_UI_Overwrite", appState);
        // The overwrite button takes its event from the same SPAction companion that the cancel
        // button used.
        final TextButtonState overwriteButton = new TextButtonState(overwriteText, true, EventFactoryKt.overwriteEvent(companion), MapsKt.emptyMap());
        // The order of the list is the order in which the buttons are given, so Cancel always
        // comes before Overwrite.
        return CollectionsKt.listOf(cancelButton, overwriteButton);
    }
}
