/*
 * Builds the manual network entry screen. An SSID field and a masked password field are each
 * buttons that open their own input mode. A pair of arrow buttons steps the selected security type
 * forward or back, and OK and Cancel buttons finish the screen. Each arrow reads the input
 * network's security selection, sends the neighbouring value as a number, and is disabled at its
 * end of the value list.
 */
package app.connection2;

import kotlin.text.StringsKt;

import app.action2.ActionType;
import app.action2.ActionValue;
import app.action2.FramedTextButtonState;
import app.action2.IconButtonState;
import images.ImageKey;
import app.action2.SPAction;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.SecurityMapper;
import app.model3.AppMode;
import app.settings7.WifiSecurity;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class PasswordScreens {
  private PasswordScreens() {
  }

  public static final FramedTextButtonState createCancelButton(AppState state, TextFormatter textFormatter) {
        return buildCancelButton(state, textFormatter);
    }

    public static final FramedTextButtonState createOkButton(AppState state, TextFormatter textFormatter) {
        return buildOkButton(state, textFormatter);
    }

    public static final FramedTextButtonState createMaskedField(AppState state) {
        return buildMaskedField(state);
    }

    public static final FramedTextButtonState createPlainField(AppState state) {
        return buildPlainField(state);
    }

    public static final IconButtonState createMaskedToggle(AppState state) {
        return buildMaskedToggle(state);
    }

    public static final IconButtonState createPlainToggle(AppState state) {
        return buildPlainToggle(state);
    }

    /**
     * Cancel returns to wizard step 2a5.
     */
    public static final FramedTextButtonState buildCancelButton(AppState state, TextFormatter textFormatter) {
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state),
        true, EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionWizardStep2a5.INSTANCE),
        MapsKt.emptyMap());
    }

    public static final FramedTextButtonState buildOkButton(AppState state, TextFormatter textFormatter) {
    // OK is always enabled, because this screen validates none of its fields.
    return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_OK", state),
        true, new SPAction(ActionType.OkInputNetwork.INSTANCE, null, MapsKt.emptyMap()),
        MapsKt.emptyMap());
    }

    public static final FramedTextButtonState buildMaskedField(AppState state) {
    // One bullet is shown per password character, so the length is visible but the text is not; a
    // 5-character password shows five bullets and an empty one shows an empty label.
    String maskedPassword = StringsKt.repeat("•", state.getConnection().getInputNetwork().getPassword().length());
        return new FramedTextButtonState(maskedPassword, true,
            EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionInputPassword.INSTANCE),
            MapsKt.emptyMap());
    }

    public static final FramedTextButtonState buildPlainField(AppState state) {
    // The entered SSID is shown as plain text, and tapping it opens SSID input.
    return new FramedTextButtonState(state.getConnection().getInputNetwork().getSsid(),
        true,
        EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionInputSsid.INSTANCE),
        MapsKt.emptyMap());
    }

    public static final IconButtonState buildMaskedToggle(AppState state) {
    var icon = ImageKey.IconArrowRight.Companion.getInstance();
        // The forward arrow is disabled when the last security value is selected, since there is
        // no further value to step to.
        boolean enabled = !state.getConnection().getInputNetwork().getSecurity().isLastValue();
        // The action carries the next security value, converted by SecurityMapper.toLong to a
        // number and held in an IntValueHolder.
        SPAction action = new SPAction(ActionType.SecurityInputNetwork.INSTANCE,
            new ActionValue(new ActionValue.Value.IntValueHolder(SecurityMapper.toLong((WifiSecurity)state.getConnection().getInputNetwork().getSecurity().getNextValue())),
                MapsKt.emptyMap()), MapsKt.emptyMap());
    return new IconButtonState(icon, enabled, action, false, false, null, MapsKt.emptyMap());
    }

    public static final IconButtonState buildPlainToggle(AppState state) {
    var icon = ImageKey.IconArrowLeft.Companion.getInstance();
        // This mirrors the forward arrow: it is disabled on the first value and sends the previous
        // value's number.
        boolean enabled = !state.getConnection().getInputNetwork().getSecurity().isFirstValue();
        SPAction action = new SPAction(ActionType.SecurityInputNetwork.INSTANCE,
            new ActionValue(new ActionValue.Value.IntValueHolder(SecurityMapper.toLong((WifiSecurity)state.getConnection().getInputNetwork().getSecurity().getPreviousValue())),
                MapsKt.emptyMap()), MapsKt.emptyMap());
    return new IconButtonState(icon, enabled, action, false, false, null, MapsKt.emptyMap());
    }
}
