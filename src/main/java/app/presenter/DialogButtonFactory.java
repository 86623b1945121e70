/*
 * Builds the serial-number input dialog: a Cancel button, an OK button and a text field seeded
 * from the song. The public cancelButton, okButton and placeholderItem only delegate to their
 * create counterparts. Captions are formatted against the app state, and none of the controls
 * carries a payload.
 */
package app.presenter;

import app.action2.ActionType;
import app.action2.FramedTextButtonState;
import app.action2.SPAction;
import app.action2.TextFieldState;
import app.dialog.TextFormatter;
import app.state.AppState;

public abstract class DialogButtonFactory {
    public static final FramedTextButtonState cancelButton(AppState state,
                                                           TextFormatter textFormatter) {
        // Only delegates, so both names yield equal buttons.
        return createCancelButton(state, textFormatter);
    }

    public static final FramedTextButtonState okButton(AppState state,
                                                       TextFormatter textFormatter) {
        return createOkButton(state, textFormatter);
    }

    public static final TextFieldState placeholderItem(AppState state,
                                                       TextFormatter textFormatter) {
        return createPlaceholder(state, textFormatter);
    }

    public static final FramedTextButtonState createCancelButton(AppState state,
                                                                 TextFormatter textFormatter) {
        // Always enabled, with a null payload. The state is read only to format the caption.
        return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state), true, new SPAction(ActionType.BackAppMode.INSTANCE, null, kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap());
    }

    public static final FramedTextButtonState createOkButton(AppState state,
                                                             TextFormatter textFormatter) {
        // OK fires BralaNoCompleteInputSerialNumber. The number itself is already in the state,
        // through the text field's change action.
        return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_OK", state), true, new SPAction(ActionType.BralaNoCompleteInputSerialNumber.INSTANCE, null, kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap());
    }

    public static final TextFieldState createPlaceholder(AppState state,
                                                         TextFormatter textFormatter) {
        // The field starts with the song's current serial number. Each edit is sent as
        // BralaNoChangeSerialNumber.
        return new TextFieldState(state.getSong().getBralaNoSerialNumberDuringInput(), "", "", ActionType.BralaNoChangeSerialNumber.INSTANCE, null, kotlin.collections.MapsKt.emptyMap());
    }
}
