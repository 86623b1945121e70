/*
 * Builds the two enabled buttons of the preview confirmation dialog, captioned through the
 * TextFormatter: Cancel goes back to the RecordPreview mode through backToMode, and OK carries the
 * action from confirmPreviewDialog.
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

public abstract class ConfirmDialogButtons {

    /**
     * createButtons only delegates to buildButtons, so both return the same list.
     */
    public static final List<TextButtonState> createButtons(AppState state, TextFormatter textFormatter) {
        return buildButtons(state, textFormatter);
    }

    public static final List<TextButtonState> buildButtons(AppState state, TextFormatter textFormatter) {
        // Both actions come prebuilt from EventFactoryKt; the list keeps Cancel first and OK
        // second.
        List<TextButtonState> buttonStates = CollectionsKt.listOf(new TextButtonState[]{
                new TextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state), true, EventFactoryKt.backToMode(SPAction.Companion, AppMode.RecordPreview.INSTANCE), MapsKt.emptyMap()),
                new TextButtonState(textFormatter.formatCaption("LSKey_UI_OK", state), true, EventFactoryKt.confirmPreviewDialog(SPAction.Companion), MapsKt.emptyMap())
        });
        return buttonStates;
    }
}
