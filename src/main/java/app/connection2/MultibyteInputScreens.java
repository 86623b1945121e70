/*
 * Builds the password input screen reached from wizard step 2a5: a text field bound to the
 * password being typed, an OK button that completes the password and starts the connection, and a
 * Cancel button back to that wizard step. OK is enabled, and the error text is empty, only while
 * the password encodes in ISO-8859-1. Otherwise the field shows the multibyte error caption. The
 * create methods forward to the build methods.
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

public abstract class MultibyteInputScreens {
  private MultibyteInputScreens(){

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
    // The check reads the password input rather than the SSID, and a single character outside
    // Latin-1 makes the whole check false.
    return Charset.forName("ISO8859-1").newEncoder().canEncode(state.getConnection().getPasswordInput());
    }

    public static final FramedTextButtonState buildCancelButton(AppState state, TextFormatter textFormatter) {
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state),
        true,
        EventFactoryKt.transitionEvent(SPAction.Companion,
            AppMode.ConnectionWizardStep2a5.INSTANCE),
        MapsKt.emptyMap());
    }

    public static final String getErrorMessage(AppState state, TextFormatter textFormatter) {
        return !isEncodable(state) ? textFormatter.formatCaption("LSKey_Msg_ErrorInputMultibyte", state) : "";
    }

    public static final FramedTextButtonState buildOkButton(AppState state, TextFormatter textFormatter) {
    // Unlike the screen entered from manual network entry, this OK action also starts the
    // connection.
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_OK", state),
        isInputValid(state), new SPAction(ActionType.CompleteInputPasswordAndConnection.INSTANCE, null, MapsKt.emptyMap()),
        MapsKt.emptyMap());
    }

    public static final TextFieldState buildInputField(AppState state, TextFormatter textFormatter) {
    String text = state.getConnection().getPasswordInput();
        String errorMessage = getErrorMessage(state, textFormatter);
        // The flag is boxed because it fills a constructor slot that other fields in this package
        // pass null into.
        Boolean enabled = true;
        return new TextFieldState(text, "", errorMessage, ActionType.ChangePassword.INSTANCE, enabled, MapsKt.emptyMap());
    }
}
