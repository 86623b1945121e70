/*
 * Builds the intro/ending, dynamics, auto section change and tempo reset tiles of a style settings
 * side list from the app state. Each setting tile is gated by one device spec flag and returns
 * null only when that flag is No, so any other value shows it. Explanation tiles have no gate and
 * always appear. buildAllItems calls every builder in display order and keeps the non-null tiles.
 * Selector cells are marked when they equal the current style value, and each cell's action
 * carries its own value, so the tile reflects the state and also sends changes.
 */
package app.settings2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.SegmentedControlCellState;
import app.action2.TitleSegmentedControlTileState;
import app.action2.ValueSelectEntranceTileState;

import app.settings7.BarCount;
import app.settings7.ChipFlag;
import app.settings7.JustifyFlag;
import app.settings7.LockMode;
import app.settings7.SaturationFlag;
import app.settings7.Sensitivity;
import app.settings7.SnapToggle;
import app.settings7.TempoResetSupport;
import app.settings7.EndingSupport;
import app.settings7.IntroSupport;

import app.model3.AppMode;
import app.state.AppState;
import app.dialog.TextFormatter;
import app.mapping.DynamicsRangeConverters;
import app.autofire.EventFactoryKt;
import kotlin.collections.MapsKt;

public abstract class SectionSettingsItems {
    /**
     * Entry point that returns the same list as buildAllItems.
     */
    public static List<DetailSideListTileState> buildSectionItems(AppState state, TextFormatter formatter) {
        return buildAllItems(state, formatter);
    }

    public static DetailSideListTileState autoSectionChangeItem(AppState state, TextFormatter formatter) {
        // A caption-only explanation with no action. In the list it follows the section change,
        // timing and sensitivity tiles.
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption("LSKey_Msg_AutoSectionChange", state), null, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState sectionChangeItem(AppState state, TextFormatter formatter) {
        // Switch tile whose on state is the auto section change setting. Its second flag is always
        // true here, unlike the chord sound switch.
        if (state.getSpec().getChipFlag() == ChipFlag.No) return null;
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(formatter.formatCaption("LSKey_UI_SectionChange", state), new OnOffSwitchState(state.getStyle().getAutoSectionChangeOnOff().isOn(), true, EventFactoryKt.sectionChangeAction(SPAction.decoder), null, MapsKt.emptyMap()), MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState sectionSensitivityItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getSaturationFlag() == SaturationFlag.No) return null;
        // Three cells, Low, Medium and High. If the current sensitivity is Medium, only the middle
        // cell is selected, and tapping High sends High.
        List<SegmentedControlCellState> items = CollectionsKt.listOf(
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_SecChangeSensitivity_Low", state), true, state.getStyle().getAutoSectionChangeSensitivity().getValue() == Sensitivity.Low, EventFactoryKt.sectionSensitivityAction(SPAction.decoder, Sensitivity.Low), false, MapsKt.emptyMap()),
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_SecChangeSensitivity_Medium", state), true, state.getStyle().getAutoSectionChangeSensitivity().getValue() == Sensitivity.Medium, EventFactoryKt.sectionSensitivityAction(SPAction.decoder, Sensitivity.Medium), false, MapsKt.emptyMap()),
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_SecChangeSensitivity_High", state), true, state.getStyle().getAutoSectionChangeSensitivity().getValue() == Sensitivity.High, EventFactoryKt.sectionSensitivityAction(SPAction.decoder, Sensitivity.High), false, MapsKt.emptyMap())
        );
        // The cells are wrapped in a titled segmented control under the sensitivity caption.
        return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(new TitleSegmentedControlTileState(formatter.formatCaption("LSKey_UI_AutoSectionChangeSensitivity", state), items, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState sectionTimingItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getSnapToggle() == SnapToggle.No) return null;
        // Two cells, 4 bars and 8 bars, selected by the current auto section change timing.
        List<SegmentedControlCellState> items = CollectionsKt.listOf(
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_SecChangeTiming_4_Bars", state), true, state.getStyle().getAutoSectionChangeTiming().getValue() == BarCount._4Bars, EventFactoryKt.sectionTimingAction(SPAction.decoder, BarCount._4Bars), false, MapsKt.emptyMap()),
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_SecChangeTiming_8_Bars", state), true, state.getStyle().getAutoSectionChangeTiming().getValue() == BarCount._8Bars, EventFactoryKt.sectionTimingAction(SPAction.decoder, BarCount._8Bars), false, MapsKt.emptyMap())
        );
        return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(new TitleSegmentedControlTileState(formatter.formatCaption("LSKey_UI_AutoSectionChangeTiming", state), items, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState dynamicsControlItem(AppState state, TextFormatter formatter) {
        // The title and the current value are two separate captions from the formatter.
        if (state.getSpec().getJustifyFlag() == JustifyFlag.No) return null;
        String title = formatter.formatCaption("LSKey_UI_DynamicsControl", state);
        // The current dynamics value must be a WidthMode or the cast throws. Its caption uses the
        // same range keys as the dynamics value list tiles.
        String value = formatter.formatCaption(DynamicsRangeConverters.getDynamicsRangeKey((app.settings7.WidthMode) state.getStyle().getDynamicsControl().getValue()), state);
        // Unlike the selectors, this entrance tile's action is built with the
        // StyleSettingStyleDynamicsControl app mode instead of a WidthMode.
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(new ValueSelectEntranceTileState(title, true, EventFactoryKt.dynamicsControlAction(SPAction.decoder, AppMode.StyleSettingStyleDynamicsControl.INSTANCE), false, value, null, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState dynamicsMessageItem(AppState state, TextFormatter formatter) {
        // An explanation placed right after the dynamics control entrance.
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption("LSKey_Msg_DynamicsControl", state), null, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState endingItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getEndingFlag() == EndingSupport.No) return null;
        // Ending switch built like the intro switch: its on state comes from the ending setting,
        // and its second flag is always true.
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(formatter.formatCaption("LSKey_UI_Ending", state), new OnOffSwitchState(state.getStyle().getEndingOnOff().isOn(), true, EventFactoryKt.endingAction(SPAction.decoder), null, MapsKt.emptyMap()), MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState introEndingMessageItem(AppState state, TextFormatter formatter) {
        // One explanation that follows both the intro and ending switches.
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption("LSKey_Msg_IntroEnding", state), null, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState introItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getIntroFlag() == IntroSupport.No) return null;
        // Intro switch whose on state is the intro setting. It comes first in the list.
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(formatter.formatCaption("LSKey_UI_Intro", state), new OnOffSwitchState(state.getStyle().getIntroOnOff().isOn(), true, EventFactoryKt.introAction(SPAction.decoder), null, MapsKt.emptyMap()), MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState tempoResetMessageItem(AppState state, TextFormatter formatter) {
        // An explanation placed last, after the tempo reset selector.
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption("LSKey_Msg_TempoReset", state), null, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static DetailSideListTileState tempoResetItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getTempoResetFlag() == TempoResetSupport.No) return null;
        // Two cells, Lock and Reset, for the style tempo reset setting. The tile is titled with
        // the tempo caption.
        List<SegmentedControlCellState> items = CollectionsKt.listOf(
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_StyleTempoReset_Lock", state), true, state.getStyle().getStyleTempoReset().getValue() == LockMode.Lock, EventFactoryKt.tempoResetAction(SPAction.decoder, LockMode.Lock), false, MapsKt.emptyMap()),
                new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_StyleTempoReset_Reset", state), true, state.getStyle().getStyleTempoReset().getValue() == LockMode.Reset, EventFactoryKt.tempoResetAction(SPAction.decoder, LockMode.Reset), false, MapsKt.emptyMap())
        );
        return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(new TitleSegmentedControlTileState(formatter.formatCaption("LSKey_UI_Tempo", state), items, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static List<DetailSideListTileState> buildAllItems(AppState state, TextFormatter formatter) {
        // Each explanation comes after the setting tiles it follows, and listOfNotNull drops the
        // hidden tiles. With every spec flag No, only the four explanations remain: intro/ending,
        // dynamics, auto section change and tempo reset.
        return CollectionsKt.listOfNotNull(
                introItem(state, formatter),
                endingItem(state, formatter),
                introEndingMessageItem(state, formatter),
                dynamicsControlItem(state, formatter),
                dynamicsMessageItem(state, formatter),
                sectionChangeItem(state, formatter),
                sectionTimingItem(state, formatter),
                sectionSensitivityItem(state, formatter),
                autoSectionChangeItem(state, formatter),
                tempoResetItem(state, formatter),
                tempoResetMessageItem(state, formatter)
        );
    }
}
