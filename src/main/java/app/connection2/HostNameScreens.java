/*
 * Builds the host-name editing screen from the name being edited: a text field that shows it with
 * an error caption, an OK button enabled only when the name passes validation, and a Cancel button
 * back to connection detail. The create methods only forward to the build methods. All checks read
 * the same editing string, so the field and the OK button agree on whether the name is acceptable.
 */
package app.connection2;

import kotlin.text.Regex;

import app.action2.ActionType;
import app.action2.FramedTextButtonState;
import app.action2.SPAction;
import app.action2.TextFieldState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class HostNameScreens {
  private HostNameScreens() {
  }

  public static final FramedTextButtonState createCancelButton(AppState state, TextFormatter textFormatter) {
        return buildCancelButton(state, textFormatter);
    }

    public static final FramedTextButtonState createOkButton(AppState state, TextFormatter textFormatter) {
        return buildOkButton(state, textFormatter);
    }

    public static final TextFieldState createHostNameField(AppState state, TextFormatter textFormatter) {
        return buildHostNameField(state, textFormatter);
    }

    public static final boolean isHostNameWithinLength(AppState state) {
        // Up to 57 characters pass and 58 fail; the length counts UTF-16 chars.
        return state.getConnection().getEditingHostName().length() <= 57;
    }

    public static final boolean isHostNameValid(AppState state) {
        var isEmpty = state.getConnection().getEditingHostName().length() == 0;
        // An empty name is rejected here but produces no error text in getHostNameError, so the
        // field shows no message while OK is disabled.
        return !isEmpty && isHostNameWithinLength(state) && matchesHostNamePattern(state);
    }

    public static final boolean matchesHostNamePattern(AppState state) {
        // Any character other than a hyphen, an underscore, an ASCII letter or a digit fails the
        // check; for example "my-host_1" passes and "my host" fails on the space.
        return !(new Regex("[^-_a-zA-Z0-9]")).containsMatchIn(state.getConnection().getEditingHostName());
    }

    public static final String getHostNameError(AppState state, TextFormatter textFormatter) {
        // Length is checked first, so a name that is both too long and has a bad character shows
        // only the length message.
        if (!isHostNameWithinLength(state)) {
            return textFormatter.formatCaption("LSKey_Msg_HostNameCheck_OverMaximumLength", state);
        } else {
            return !matchesHostNamePattern(state) ? textFormatter.formatCaption("LSKey_Msg_ErrorInputHostName", state) : "";
        }
    }

    public static final FramedTextButtonState buildCancelButton(AppState state, TextFormatter textFormatter) {
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state),
        true, EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionDetail.INSTANCE),
        MapsKt.emptyMap());
    }

    public static final FramedTextButtonState buildOkButton(AppState state, TextFormatter textFormatter) {
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_OK", state),
        isHostNameValid(state), EventFactoryKt.completeHostNameEvent(SPAction.Companion),
        MapsKt.emptyMap());
    }

    public static final TextFieldState buildHostNameField(AppState state, TextFormatter textFormatter) {
    return new TextFieldState(state.getConnection().getEditingHostName(),
        "",
        getHostNameError(state, textFormatter),
        ActionType.ChangeHostName.INSTANCE, null, MapsKt.emptyMap());
    }
}
