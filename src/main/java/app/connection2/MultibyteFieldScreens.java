/*
 * Builds the SSID input screen: a text field bound to the SSID being typed, an OK button that
 * completes SSID input, and a Cancel button back to manual network entry. The only validity rule
 * is that the SSID can be encoded in ISO-8859-1. When it cannot, OK is disabled and the field
 * shows the multibyte error caption. The create methods only forward to the build methods.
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

public abstract class MultibyteFieldScreens {
  private MultibyteFieldScreens() {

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
    // A fresh encoder is made on each call. For example "café" passes because é is in Latin-1,
    // while CJK characters such as "日本" make canEncode false.
    return Charset.forName("ISO8859-1").newEncoder().canEncode(state.getConnection().getSsidInput());
    }

    public static final FramedTextButtonState buildCancelButton(AppState state, TextFormatter textFormatter) {
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state),
        true, EventFactoryKt.transitionEvent(SPAction.Companion,
            AppMode.ConnectionInputNetwork.INSTANCE), MapsKt.emptyMap());
    }

    public static final String getErrorMessage(AppState state, TextFormatter textFormatter) {
        // The result is empty when the input encodes, so valid input carries no error text.
        return !isEncodable(state) ? textFormatter.formatCaption("LSKey_Msg_ErrorInputMultibyte", state) : "";
    }

    public static final FramedTextButtonState buildOkButton(AppState state, TextFormatter textFormatter) {
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_OK", state),
        isInputValid(state),
        new SPAction(ActionType.CompleteInputSsid.INSTANCE, null, MapsKt.emptyMap()),
        MapsKt.emptyMap());
    }

    public static final TextFieldState buildInputField(AppState state, TextFormatter textFormatter) {
    return new TextFieldState(state.getConnection().getSsidInput(), "", getErrorMessage(state, textFormatter),
        ActionType.ChangeSsid.INSTANCE, null, MapsKt.emptyMap());
    }
}
