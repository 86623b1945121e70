/*
 * Assembles the instrument authentication dialog state from song state. buildAuthenticationDialog
 * gathers localized labels, a series picker, a series button that toggles the picker, a
 * product-number field that switches app mode, an illustration key and the OK and Cancel buttons.
 * It passes them positionally into AuthenticationDialogState. Nothing is cached: each call rereads
 * the selected series, the serial number and the picker visibility from the song.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.List;

import app.action2.ActionType;
import app.action2.AuthenticationDialogState;
import app.action2.FramedTextButtonState;
import images.ImageKey;
import app.action2.SPAction;
import app.action2.TextPickerState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.ScoreStyleMapper;
import app.model3.AppMode;
import app.bralano.PianoSeries;
import app.state.AppState;
import kotlin.collections.MapsKt;

/**
 * 機器認証ダイアログの表示状態を構築する。
 */
public abstract class InstrumentAuthenticationDialog {

    public static final AuthenticationDialogState createAuthenticationDialog(AppState state, TextFormatter formatter) {
        return buildAuthenticationDialog(state, formatter);
    }

    /**
     * Cancel sends BralaNoCancel, and OK sends BralaNoAuthenticate.
     */
    public static final FramedTextButtonState cancelButton(AppState state, TextFormatter formatter) {
        return new FramedTextButtonState(formatter.formatCaption("LSKey_UI_Cancel", state), true, new SPAction(ActionType.BralaNoCancel.INSTANCE,
                null, MapsKt.emptyMap()), MapsKt.emptyMap());
    }

    public static final FramedTextButtonState okButton(AppState state, TextFormatter formatter) {
        return new FramedTextButtonState(formatter.formatCaption("LSKey_UI_OK", state), true, new SPAction(ActionType.BralaNoAuthenticate.INSTANCE,
                null, MapsKt.emptyMap()), MapsKt.emptyMap());
    }

    /**
     * Each helper is called once per build. A changed series or serial number shows up only after
     * this method runs again.
     */
    public static final AuthenticationDialogState buildAuthenticationDialog(AppState state, TextFormatter formatter) {
        String text = formatter.formatCaption("LSKey_Msg_InstrumentAuthentication_Explanation", state);
        String seriesLabel = formatter.formatCaption("LSKey_Msg_InstrumentAuthentication_Series", state);
        TextPickerState seriesSelector = seriesSelector(state, formatter);
        FramedTextButtonState seriesButton = seriesButton(state, formatter);
        // Whether the series picker is shown comes from song state. The series button's
        // BralaNoToggleShowPicker action flips it.
        boolean selectable = state.getSong().getBralaNoShowSeriesPicker();
        String localeAwareProductLabel = formatter.formatCaption("LSKey_Msg_InstrumentAuthentication_ProductNumber", state);
        // The field shows the stored serial number text as is. Tapping it changes the app mode to
        // SongSelectBralaNoInputSerialNumber, where that number is entered.
        FramedTextButtonState serialNumberField = productNumberField(state);
        String locationLabel = formatter.formatCaption("LSKey_Msg_InstrumentAuthentication_Location", state);
        // The illustration key is the companion's shared instance, not a new object per build.
        ImageKey imgSongSelectProductcode = ImageKey.ImgSongSelectProductcode.Companion.getInstance();
        FramedTextButtonState ok = okButton(state, formatter);
        FramedTextButtonState cancel = cancelButton(state, formatter);
        // The arguments are positional, and several share the String or FramedTextButtonState
        // type. Swapping two of them would still compile but put labels or buttons in the wrong
        // slots.
        return new AuthenticationDialogState(text, seriesLabel, seriesSelector, selectable, seriesButton, localeAwareProductLabel, serialNumberField, locationLabel,
                imgSongSelectProductcode, ok, cancel, MapsKt.emptyMap());
    }

    public static final TextPickerState seriesSelector(AppState state, TextFormatter formatter) {
        // The picker title is empty. Its options come from seriesNames, and its current value is
        // ScoreStyleMapper.toCode of the selected series. Picking dispatches
        // BralaNoSelectSeriesType.
        return new TextPickerState("", seriesNames(state, formatter), ScoreStyleMapper.toCode(state.getSong().getBralaNoSelectedSeriesType()),
                ActionType.BralaNoSelectSeriesType.INSTANCE, null, MapsKt.emptyMap());
    }

    public static final FramedTextButtonState seriesButton(AppState state, TextFormatter formatter) {
        PianoSeries item = state.getSong().getBralaNoSelectedSeriesType();
        // With no series chosen (None) the button reads blank instead of looking up a localization
        // key. Otherwise it shows the chosen series' localized name.
        String text = item == PianoSeries.None ? "" : formatter.formatCaption(ScoreStyleMapper.toLocalizationKey(item), state);
        return new FramedTextButtonState(text, true, new SPAction(ActionType.BralaNoToggleShowPicker.INSTANCE, null, MapsKt.emptyMap()), MapsKt.emptyMap());
    }

    public static final FramedTextButtonState productNumberField(AppState state) {
        // The field is always enabled, and its action is built by changeAppMode with the shared
        // SPAction decoder.
        return new FramedTextButtonState(state.getSong().getBralaNoSerialNumber(), true, EventFactoryKt.changeAppMode(SPAction.decoder, AppMode.SongSelectBralaNoInputSerialNumber.INSTANCE), MapsKt.emptyMap());
    }

    public static final List<String> seriesNames(AppState state, TextFormatter formatter) {
        // Every PianoSeries constant, None included, gets one entry in declaration order. The list
        // length therefore equals values().length.
        PianoSeries[] allSeries = PianoSeries.values();
        List<String> names = new ArrayList<>(allSeries.length);
        for (PianoSeries item : allSeries) {
            // None maps to an empty string, matching the blank caption seriesButton shows for it.
            names.add(item == PianoSeries.None ? "" : formatter.formatCaption(ScoreStyleMapper.toLocalizationKey(item), state));
        }
        return names;
    }
}
