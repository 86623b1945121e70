/*
 * Builds the chord and fingering tiles of a style settings side list from the app state, looking
 * up every caption through the formatter. Each tile method returns one DetailSideListTileState, or
 * null when the device spec hides that setting. buildItems calls them in a fixed order and drops
 * the nulls. Several tiles read the same chord detection area value, so the switch, the keyboard
 * and the area message all change together when the area is Lower.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.FingeringKeyboardState;
import app.action2.FingeringKeyboardType;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.SegmentedControlCellState;
import app.action2.StyleFingeringKeyboardTileState;
import app.action2.TitleSegmentedControlTileState;

import app.settings7.KeyCountMode;
import app.settings7.ChordDetectionAreaSupport;
import app.settings7.VersionedToggleMode;

import app.state.AppState;
import app.state.NameLength;
import app.state.SPCModeVersion;
import app.dialog.TextFormatter;
import app.mapping.MusicalScaleLookup;
import app.autofire.EventFactoryKt;
import kotlin.collections.MapsKt;

public abstract class ChordSettingsItems {
    /**
     * Entry point that returns the same list as buildItems.
     */
    public static List<DetailSideListTileState> buildChordItems(AppState state, TextFormatter formatter) {
        return buildItems(state, formatter);
    }

    /**
     * The switch is shown when the spec flag is anything but No and the SPC version is unknown.
     * With flag YesFromSPCVersion1_0_7, a known version that compares below the one parsed from
     * "1.07" hides it. Any other non-No flag shows it for every version.
     */
    public static DetailSideListTileState chordDetectionItem(AppState state, TextFormatter formatter) {
        VersionedToggleMode flag = state.getSpec().getVersionedToggleMode();
        if (flag == VersionedToggleMode.No) return null;

        SPCModeVersion version = state.getConnection().getSpcVersion();
        if (version == null) {
            return soundOnOffItem(state, formatter);
        }

        if (flag == VersionedToggleMode.YesFromSPCVersion1_0_7 && version.compareWith(SPCModeVersion.Companion.parse("1.07")) < 0) {
            return null;
        }

        return soundOnOffItem(state, formatter);
    }

    /**
     * The switch's on state comes from the detection area on/off setting, and its second flag is
     * true only when the detection area is Lower.
     */
    public static DetailSideListTileState soundOnOffItem(AppState state, TextFormatter formatter) {
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(formatter.formatCaption("LSKey_UI_ChordDetectionArea_SoundOnOff", state), new OnOffSwitchState(state.getStyle().getChordDetectionAreaOnOff().isOn(), state.getStyle().getChordDetectionArea().getValue() == NameLength.Lower, EventFactoryKt.chordDetectionAction(SPAction.decoder), null, MapsKt.emptyMap()), MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState detectionAreaItem(AppState state, TextFormatter formatter) {
        // Only the value Yes shows this tile. A cell is marked selected when it matches the
        // current area, and its action carries that cell's own NameLength, so tapping Lower sends
        // Lower.
        if (state.getSpec().getChordDetectionAreaFlag() != ChordDetectionAreaSupport.Yes) return null;
        List<SegmentedControlCellState> items = CollectionsKt.listOf(
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_ChordDetectArea_Full", state), true, state.getStyle().getChordDetectionArea().getValue() == NameLength.Full, EventFactoryKt.chordDetectionAreaAction(SPAction.decoder, NameLength.Full), false, MapsKt.emptyMap()),
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_ChordDetectArea_Lower", state), true, state.getStyle().getChordDetectionArea().getValue() == NameLength.Lower, EventFactoryKt.chordDetectionAreaAction(SPAction.decoder, NameLength.Lower), false, MapsKt.emptyMap())
        );
        return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(new TitleSegmentedControlTileState(formatter.formatCaption("LSKey_UI_Style_Setting_Fingering_ChordDetectionAreaTitle", state), items, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState fingeringMessageItem(AppState state, TextFormatter formatter) {
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption("LSKey_Msg_Fingering", state), null, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState detectionAreaMessageItem(AppState state, TextFormatter formatter) {
        // Any area other than Lower, including Full, picks the Full message.
        String key = state.getStyle().getChordDetectionArea().getValue() == NameLength.Lower ? "LSKey_Msg_ChordDetectionAreaLower" : "LSKey_Msg_ChordDetectionAreaFull";
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption(key, state), null, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState splitPointItem(AppState state, TextFormatter formatter) {
        // Key73 gives the 73-key layout, and every other key count mode falls back to 88 keys.
        FingeringKeyboardType type = state.getSpec().getKeyCountMode() == KeyCountMode.Key73 ? FingeringKeyboardType.SeventyThree.INSTANCE : FingeringKeyboardType.EightyEight.INSTANCE;
        // The split point value must be a MidiNote, or this cast throws ClassCastException. The
        // same number sets both the keyboard position and the note name shown.
        long midi = ((app.settings7.MidiNote) state.getStyle().getSplitpointStyle().getValue()).getValue();
        return new DetailSideListTileState(new DetailSideListTileState.Content.StyleFingeringKeyboard(
                new StyleFingeringKeyboardTileState(formatter.formatCaption("LSKey_UI_SplitPoint", state), new FingeringKeyboardState(
                        state.getStyle().getChordDetectionArea().getValue() == NameLength.Lower,
                        type,
                        midi,
                        MusicalScaleLookup.Companion.toNoteName(midi),
                        ActionType.SetFingeringSplitpoint.INSTANCE,
                        EventFactoryKt.splitPointDoubleTapAction(SPAction.decoder),
                        EventFactoryKt.splitPointLongPressAction(SPAction.decoder),
                        MapsKt.emptyMap()), MapsKt.emptyMap())
        ), MapsKt.emptyMap());
    }

    public static List<DetailSideListTileState> buildItems(AppState state, TextFormatter formatter) {
        // The order here is the display order: message, area selector, split point keyboard, sound
        // switch, area message. Null tiles are skipped, so with area support off and the switch
        // flag No, three tiles remain.
        Iterable iterable = CollectionsKt.listOf(
                fingeringMessageItem(state, formatter),
                detectionAreaItem(state, formatter),
                splitPointItem(state, formatter),
                chordDetectionItem(state, formatter),
                detectionAreaMessageItem(state, formatter)
        );
        // The filtered tiles go into a new ArrayList in their original order, and it is returned
        // through an unchecked cast.
        Collection destination = new ArrayList();
        for (Object element : iterable) {
            if (element != null) destination.add(element);
        }
        return (List<DetailSideListTileState>) destination;
    }
}
