/*
 * Builds the password input screen entered from manual network entry: a text field bound to the
 * password being typed, an OK button that completes only the password input, and a Cancel button
 * back to manual network entry. OK is enabled, and the field has no error text, only while the
 * password can be encoded in ISO-8859-1. The create methods forward to the build methods.
 */
package app.connection2;

import java.nio.charset.Charset;

import app.action2.ActionType;
import app.action2.FramedTextButtonState;
import app.action2.SPAction;
import app.action2.TextFieldState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class MultibytePasswordScreens {
  private MultibytePasswordScreens() {

  }

  public static final FramedTextButtonState createCancelButton(AppState state, TextFormatter textFormatter) {
        return buildCancelButton(state, textFormatter);
    }

    public static final FramedTextButtonState createOkButton(AppState state, TextFormatter textFormatter) {
        return buildOkButton(state, textFormatter);
    }

    public static final TextFieldState createInputField(AppState state, TextFormatter textFormatter) {
        return buildInputField(state, textFormatter);
    }

    public static final boolean isInputValid(AppState state) {
        return isEncodable(state);
    }

    public static final boolean isEncodable(AppState state) {
        // A new ISO-8859-1 encoder is created on each call. For example "pässword" encodes, while
        // a password containing an emoji does not.
        return Charset.forName("ISO8859-1").newEncoder().canEncode(state.getConnection().getPasswordInput());
    }

    public static final FramedTextButtonState buildCancelButton(AppState state, TextFormatter textFormatter) {
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state),
        true, EventFactoryKt.transitionEvent(SPAction.Companion,
            AppMode.ConnectionInputNetwork.INSTANCE), MapsKt.emptyMap());
    }

    public static final String getErrorMessage(AppState state, TextFormatter textFormatter) {
        return !isEncodable(state) ? textFormatter.formatCaption("LSKey_Msg_ErrorInputMultibyte", state) : "";
    }

    public static final FramedTextButtonState buildOkButton(AppState state, TextFormatter textFormatter) {
    // This uses CompleteInputPassword rather than the action that also connects.
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_OK", state),
        isInputValid(state), new SPAction(ActionType.CompleteInputPassword.INSTANCE, null, MapsKt.emptyMap()),
        MapsKt.emptyMap());
    }

    public static final TextFieldState buildInputField(AppState state, TextFormatter textFormatter) {
    String text = state.getConnection().getPasswordInput();
        String errorMessage = getErrorMessage(state, textFormatter);
        // The field stays enabled even while the password has an error.
        Boolean enabled = true;

        return new TextFieldState(text,
            "",
            errorMessage,
            ActionType.ChangePassword.INSTANCE,
            enabled,
            MapsKt.emptyMap());
    }
}
