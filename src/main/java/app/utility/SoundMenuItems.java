/*
 * Builds the sound-settings part of a detail side list from AppState. Each item method first tests
 * one capability in state.getSpec() and returns null when it is not met; otherwise it builds a
 * tile whose current value comes from state.getUtility() and whose captions come from the
 * TextFormatter. buildItems calls every item method in a fixed display order, placing each control
 * before its explanation, then drops the nulls; buildAllItems only forwards to it. Most control
 * and explanation pairs test the same capability, so an explanation appears only with its control.
 * The IAC depth slider, the sound boost type selector and the volume limit point slider each test
 * a capability of their own.
 */
package app.utility;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.action2.ActionType;
import app.action2.CenterOriginDivisionSliderListTileState;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.HorizontalDivisionSliderState;
import app.action2.LeftOriginDivisionSliderTileState;
import app.action2.LeftOriginSliderState;
import app.action2.LeftOriginSliderTileState;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.SectionHeaderTileState;
import app.action2.SegmentedControlCellState;
import app.action2.TitleSegmentedControlTileState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.AuxOutVolumeMapper;
import app.mapping.SoundBoostHelpers;
import app.mapping.SpeakerModeHelpers;
import app.mapping.ThemeHelpers;
import app.mapping.ToneKt;
import app.model2.EnumValue;
import app.model3.AppMode;
import app.settings7.AttackToggle;
import app.settings7.AudioEffectType;
import app.settings7.AuxInNoiseGateSupport;
import app.settings7.AuxOutVolumeSupport;
import app.settings7.BorderFlag;
import app.settings7.CaptionFlag;
import app.settings7.CompressorFlag;
import app.settings7.DefaultDoorState;
import app.settings7.HintFlag;
import app.settings7.MellowBrightMode;
import app.settings7.MuteToggle;
import app.settings7.OpenState;
import app.settings7.PortamentoToggle;
import app.settings7.PulseFlag;
import app.settings7.SoundBoostSupport;
import app.settings7.SpellFlag;
import app.settings7.SplitToggle;
import app.settings7.Type1ConversionMode;
import app.settings7.VariableFixMode;
import app.settings7.VolumeLimitPointSupport;
import app.settings7.VolumeLimiterSupport;
import app.state.AppState;

/**
 * Builds the detail-side list tiles of the sound settings.
 * Items whose condition is not met are left out of the result.
 */
public abstract class SoundMenuItems {

    /* ==================================================================================================
     * Helpers
     * ================================================================================================== */
    public static double normalizeVolumeLimitPoint(long raw) { return (raw - 25.0) / 50.0; }

    /* ==================================================================================================
     * Builder entry
     * ================================================================================================== */
    public static java.util.List<DetailSideListTileState> buildItems(AppState state, TextFormatter formatter) {
        // Flat list with nulls for unmet conditions
        java.util.List<DetailSideListTileState> raw = CollectionsKt.listOf(
                brillianceItem(state, formatter),                 // ValueSelectEntrance
                brillianceMessage(state, formatter),              // Explanation

                speakerItem(state, formatter),                    // ValueSelectEntrance
                speakerMessage(state, formatter),                 // Explanation
                binauralItem(state, formatter),                   // OnOffSwitch
                binauralMessage(state, formatter),                // Explanation

                stereophonicOptimizerItem(state, formatter),      // OnOffSwitch
                stereophonicOptimizerMessage(state, formatter),   // Explanation

                taLidPositionItem(state, formatter),
                taLidPositionMessage(state, formatter),           // Explanation

                taModeToneControlHeader(state, formatter),        // header
                lowItem(state, formatter),                        // low
                midItem(state, formatter),                        // mid
                highItem(state, formatter),                       // high
                taModeToneControlMessage(state, formatter),       // explanation
                iacItem(state, formatter),
                iacDepthItem(state, formatter),
                iacMessage(state, formatter),                     // explanation

                auxInNoiseGateItem(state, formatter),
                auxInNoiseGateMessage(state, formatter),
                soundBoostItem(state, formatter),
                soundBoostMessage(state, formatter),
                soundBoostItems(state, formatter),                // segment options
                soundBoostTypeMessage(state, formatter),          // conditional message

                masterEQItem(state, formatter),
                masterEQMessage(state, formatter),
                wallEQItem(state, formatter),
                wallEQMessage(state, formatter),

                auxOutVolumeItem(state, formatter),               // segmented
                auxOutVolumeMessage(state, formatter),
                volumeLimiterItem(state, formatter),              // volume limiter on/off
                volumeLimitPointItem(state, formatter),           // volume limit point (left origin slider tile)
                volumeLimiterMessage(state, formatter)            // volume limiter explanation
        );
        // Filter nulls
        List<DetailSideListTileState> list = new ArrayList<>();
        // Copying the non-null entries in a loop keeps the display order and returns a new
        // ArrayList that callers may change.
        for (DetailSideListTileState item : raw) if (item != null) list.add(item);
        return list;
    }

    /* ==================================================================================================
     * Audio blocks
     * ================================================================================================== */
    public static @Nullable DetailSideListTileState speakerItem(AppState st, TextFormatter f) {
        // Shown only when HintFlag is exactly Yes. The value text is the caption of the label key
        // that SpeakerModeHelpers picks for the current speaker mode, and the action opens the
        // speaker-mode selection screen instead of changing the mode here.
        if (st.getSpec().getHintFlag() != HintFlag.Yes) return null;
        String title = f.formatCaption("LSKey_UI_Speaker", st);
        String value = f.formatCaption(SpeakerModeHelpers.toLabelKey(st.getUtility().getSpeakerMode().getValue()), st);
        SPAction action = EventFactoryKt.openValueSelect(SPAction.Companion, AppMode.UtilitySoundSpeakerMode.INSTANCE);
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(
                new ValueSelectEntranceTileState(title, true, action, false, value,null, null)), null);
    }

    /**
     * Uses the same test as speakerItem, so this explanation appears exactly when the speaker
     * entry does.
     */
    public static @Nullable DetailSideListTileState speakerMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getHintFlag() != HintFlag.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_Speaker", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Unlike most items, the test is "not No", so any MellowBrightMode other than No shows the
     * tile.
     */
    public static @Nullable DetailSideListTileState brillianceItem(AppState st, TextFormatter f) {
        if (st.getSpec().getMellowBrightMode() == MellowBrightMode.No) return null;
        String title = f.formatCaption("LSKey_UI_Brilliance", st);
        // The shown value joins the localized tone name with the suffix from toneSuffix, and both
        // come from the same brilliance value; the suffix is not passed through the formatter.
        String value = f.formatCaption(ToneKt.toneName(st.getUtility().getBrilliance().getValue()), st) + ToneKt.toneSuffix(st.getUtility().getBrilliance().getValue());
        SPAction action = EventFactoryKt.openValueSelect(SPAction.Companion, AppMode.UtilitySoundBrilliance.INSTANCE);
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(
                new ValueSelectEntranceTileState(title, true, action, false, value, null, null)), null);
    }

    /**
     * Same "not No" test as brillianceItem, keeping the entry and its explanation together.
     */
    public static @Nullable DetailSideListTileState brillianceMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getMellowBrightMode() == MellowBrightMode.No) return null;
        String body = f.formatCaption("LSKey_Msg_Brilliance", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * The switch position is the stored binaural flag as is; toggling goes through the
     * toggleBinaural action rather than a value computed here.
     */
    public static @Nullable DetailSideListTileState binauralItem(AppState st, TextFormatter f) {
        if (st.getSpec().getSplitToggle() != SplitToggle.Yes) return null;
        String title = f.formatCaption("LSKey_UI_Binaural", st);
        SPAction action = EventFactoryKt.toggleBinaural(SPAction.Companion);
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(
                new OnOffSwitchListTileState(title, new OnOffSwitchState(st.getUtility().getBinaural().getValue(),true, action, null, null), null)), null);
    }

    /**
     * Tied to SplitToggle.Yes like binauralItem.
     */
    public static @Nullable DetailSideListTileState binauralMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getSplitToggle() != SplitToggle.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_Binaural", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gated on PortamentoToggle being Yes; the switch shows the stored optimizer flag without
     * change.
     */
    public static @Nullable DetailSideListTileState stereophonicOptimizerItem(AppState st, TextFormatter f) {
        if (st.getSpec().getPortamentoToggle() != PortamentoToggle.Yes) return null;
        String title = f.formatCaption("LSKey_UI_StereophonicOptimizer", st);
        boolean raw = st.getUtility().getStereophonicOptimizer().getValue();
        SPAction action = EventFactoryKt.toggleStereophonicOptimizer(SPAction.Companion);
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(
                new OnOffSwitchListTileState(title, new OnOffSwitchState(raw,true, action, null, null), null)), null);
    }

    /**
     * Same PortamentoToggle test as the optimizer switch.
     */
    public static @Nullable DetailSideListTileState stereophonicOptimizerMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getPortamentoToggle() != PortamentoToggle.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_StereophonicOptimizer", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gated on DefaultDoorState not being No. Two cells are built, Open then Close, each selected
     * when the stored lid position equals its OpenState, so at most one is selected; a stored
     * value equal to neither leaves both unselected.
     */
    public static @Nullable DetailSideListTileState taLidPositionItem(AppState st, TextFormatter f) {
        if (st.getSpec().getDefaultDoorState() == DefaultDoorState.No) return null;
        java.util.List<SegmentedControlCellState> cells = CollectionsKt.listOf(
                new SegmentedControlCellState(f.formatCaption("LSKey_UI_Lid_Open", st), true, st.getUtility().getLidPosition().getValue() == OpenState.Open, EventFactoryKt.setLidPosition(SPAction.Companion, OpenState.Open), false, null),
                new SegmentedControlCellState(f.formatCaption("LSKey_UI_Lid_Close", st), true, st.getUtility().getLidPosition().getValue() == OpenState.Close, EventFactoryKt.setLidPosition(SPAction.Companion, OpenState.Close), false, null)
        );
        return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(
                new TitleSegmentedControlTileState(f.formatCaption("LSKey_UI_TALidPosition", st), cells, null)), null);
    }

    /**
     * Same DefaultDoorState test as taLidPositionItem.
     */
    public static @Nullable DetailSideListTileState taLidPositionMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getDefaultDoorState() == DefaultDoorState.No) return null;
        String body = f.formatCaption("LSKey_Msg_TALidPosition", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * The header appears when at least one of the three band flags is Yes. For example, with only
     * SpellFlag Yes the list gets this header, the mid slider and the tone message, but no low or
     * high slider.
     */
    public static @Nullable DetailSideListTileState taModeToneControlHeader(AppState st, TextFormatter f) {
        if (st.getSpec().getCaptionFlag() != CaptionFlag.Yes && st.getSpec().getSpellFlag() != SpellFlag.Yes && st.getSpec().getBorderFlag() != BorderFlag.Yes) return null;
        String header = f.formatCaption("LSKey_UI_TAModeToneControlHeader", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.SectionHeader(
                new SectionHeaderTileState(header, null)), null);
    }

    /**
     * Gated on CaptionFlag alone. The slider takes the band's maximum and current value from the
     * utility state, and pairs ActionType SetSpeakerEqGainBand1 with the setToneLow action.
     */
    public static @Nullable DetailSideListTileState lowItem(AppState st, TextFormatter f) {
        if (st.getSpec().getCaptionFlag() != CaptionFlag.Yes) return null;
        long g = st.getUtility().getToneLow().getMax();
        long cur = st.getUtility().getToneLow().getValue();
        return new DetailSideListTileState(new DetailSideListTileState.Content.LeftOriginDivisionSlider(
                new LeftOriginDivisionSliderTileState(f.formatCaption("LSKey_UI_Low", st), new HorizontalDivisionSliderState(g, cur,true, ActionType.SetSpeakerEqGainBand1.INSTANCE, EventFactoryKt.setToneLow(SPAction.Companion),false, null), false, null)), null);
    }

    /**
     * Gated on SpellFlag alone; same slider layout as lowItem, using band 2 and setToneMid.
     */
    public static @Nullable DetailSideListTileState midItem(AppState st, TextFormatter f) {
        if (st.getSpec().getSpellFlag() != SpellFlag.Yes) return null;
        long g = st.getUtility().getToneMid().getMax();
        long cur = st.getUtility().getToneMid().getValue();
        return new DetailSideListTileState(new DetailSideListTileState.Content.LeftOriginDivisionSlider(
                new LeftOriginDivisionSliderTileState(f.formatCaption("LSKey_UI_Mid", st), new HorizontalDivisionSliderState(g, cur,true, ActionType.SetSpeakerEqGainBand2.INSTANCE, EventFactoryKt.setToneMid(SPAction.Companion),false, null), false, null)), null);
    }

    /**
     * Gated on BorderFlag alone; same slider layout as lowItem, using band 3 and setToneHigh.
     */
    public static @Nullable DetailSideListTileState highItem(AppState st, TextFormatter f) {
        if (st.getSpec().getBorderFlag() != BorderFlag.Yes) return null;
        long g = st.getUtility().getToneHigh().getMax();
        long cur = st.getUtility().getToneHigh().getValue();
        return new DetailSideListTileState(new DetailSideListTileState.Content.LeftOriginDivisionSlider(
                new LeftOriginDivisionSliderTileState(f.formatCaption("LSKey_UI_High", st), new HorizontalDivisionSliderState(g, cur,true, ActionType.SetSpeakerEqGainBand3.INSTANCE, EventFactoryKt.setToneHigh(SPAction.Companion),false, null), false, null)), null);
    }

    /**
     * Repeats the header's three-flag test, so the tone block always ends with this explanation
     * whenever its header is present.
     */
    public static @Nullable DetailSideListTileState taModeToneControlMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getCaptionFlag() != CaptionFlag.Yes && st.getSpec().getSpellFlag() != SpellFlag.Yes && st.getSpec().getBorderFlag() != BorderFlag.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_TAModeToneControl", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gated on MuteToggle being Yes; the switch shows the stored IAC flag as is.
     */
    public static @Nullable DetailSideListTileState iacItem(AppState st, TextFormatter f) {
        if (st.getSpec().getMuteToggle() != MuteToggle.Yes) return null;
        String title = f.formatCaption("LSKey_UI_IAC", st);
        boolean raw = st.getUtility().getIac().getValue();
        SPAction action = EventFactoryKt.toggleIac(SPAction.Companion);
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(
                new OnOffSwitchListTileState(title, new OnOffSwitchState(raw,true, action, null, null), null)), null);
    }

    /**
     * Gated on PulseFlag, which is independent of the MuteToggle test used by iacItem, so the
     * depth slider can appear with or without the IAC switch. It uses a center-origin slider,
     * whereas the tone bands use left-origin sliders, and it takes the depth's maximum and current
     * value.
     */
    public static @Nullable DetailSideListTileState iacDepthItem(AppState st, TextFormatter f) {
        if (st.getSpec().getPulseFlag() != PulseFlag.Yes) return null;
        long g = st.getUtility().getIacDepth().getMax();
        long cur = st.getUtility().getIacDepth().getValue();
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.CenterOriginDivisionSlider(
                        new CenterOriginDivisionSliderListTileState(f.formatCaption("LSKey_UI_IACDepth", st), new HorizontalDivisionSliderState(g, cur,true, ActionType.SetIacDepth.INSTANCE, EventFactoryKt.setIacDepth(SPAction.Companion),false, null), null))
                , null);
    }

    /**
     * Follows MuteToggle like iacItem, not the PulseFlag that controls the depth slider.
     */
    public static @Nullable DetailSideListTileState iacMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getMuteToggle() != MuteToggle.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_IAC", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gated on AuxInNoiseGateSupport being Yes; the switch shows the stored noise-gate flag.
     */
    public static @Nullable DetailSideListTileState auxInNoiseGateItem(AppState st, TextFormatter f) {
        if (st.getSpec().getAuxInNoiseGate() != AuxInNoiseGateSupport.Yes) return null;
        String title = f.formatCaption("LSKey_UI_AuxInNoiseGate", st);
        boolean raw = st.getUtility().getAuxInNoiseGate().getValue();
        SPAction action = EventFactoryKt.toggleAuxInNoiseGate(SPAction.Companion);
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(
                new OnOffSwitchListTileState(title, new OnOffSwitchState(raw,true, action, null, null), null)), null);
    }

    /**
     * Same support test as auxInNoiseGateItem.
     */
    public static @Nullable DetailSideListTileState auxInNoiseGateMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getAuxInNoiseGate() != AuxInNoiseGateSupport.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_AuxInNoiseGate", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gated on SoundBoostSupport being Yes; the switch shows the stored boost flag.
     */
    public static @Nullable DetailSideListTileState soundBoostItem(AppState st, TextFormatter f) {
        if (st.getSpec().getSoundBoost() != SoundBoostSupport.Yes) return null;
        String title = f.formatCaption("LSKey_UI_SoundBoost", st);
        boolean raw = st.getUtility().getSoundBoost().getValue();
        SPAction action = EventFactoryKt.toggleSoundBoost(SPAction.Companion);
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(
                new OnOffSwitchListTileState(title, new OnOffSwitchState(raw,true, action, null, null) , null)), null);
    }

    /**
     * Same support test as soundBoostItem.
     */
    public static @Nullable DetailSideListTileState soundBoostMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getSoundBoost() != SoundBoostSupport.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_SoundBoostOnOff", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gated on Type1ConversionMode not being No, independent of SoundBoostSupport, so the type
     * selector can appear without the boost switch. Each cell is selected when its type is the
     * same instance (==) as the current value, and the tile reuses the caption key of the boost
     * switch title.
     */
    public static @Nullable DetailSideListTileState soundBoostItems(AppState st, TextFormatter f) {
        if (st.getSpec().getType1ConversionMode() == Type1ConversionMode.No) return null;
        EnumValue type = st.getUtility().getSoundBoostType();
        java.util.List<SegmentedControlCellState> cells = new ArrayList<>();
        // One cell per value from getAll, in the order getAll returns them; the explicit type
        // argument fixes the element type for the loop.
        for (AudioEffectType t : type.<AudioEffectType>getAll())
            cells.add(new SegmentedControlCellState(SoundBoostHelpers.soundBoostLabel(t, f, st), true, type.getValue() == t, EventFactoryKt.setSoundBoostType(SPAction.Companion, t), false, null));
        return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(
                new TitleSegmentedControlTileState(f.formatCaption("LSKey_UI_SoundBoost", st), cells, null)), null);
    }

    /**
     * Picks the explanation by conversion mode: No gives no tile, and each of the other two modes
     * chooses its own caption key. A null mode would throw NullPointerException from the switch.
     */
    public static @Nullable DetailSideListTileState soundBoostTypeMessage(AppState st, TextFormatter f) {
        switch (st.getSpec().getType1ConversionMode()) {
            case No: return null;
            case OffAndType1To2: return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                    new ExplanationTileState(f.formatCaption("LSKey_Msg_SoundBoostType", st), null, null)), null);
            case OffAndType1To3: return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                    new ExplanationTileState(f.formatCaption("LSKey_Msg_SoundBoost3Types", st), null, null)), null);
        }
        // Reached only for a mode value not handled by the cases above.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Gated on VolumeLimiterSupport being Yes; the switch shows the stored limiter flag.
     */
    public static @Nullable DetailSideListTileState volumeLimiterItem(AppState st, TextFormatter f) {
        if (st.getSpec().getVolumeLimiterSupport() != VolumeLimiterSupport.Yes) return null;
        String title = f.formatCaption("LSKey_UI_VolumeLimiter", st);
        boolean raw = st.getUtility().getVolumeLimiter().getValue();
        SPAction action = EventFactoryKt.toggleVolumeLimiter(SPAction.Companion);
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(
                new OnOffSwitchListTileState(title, new OnOffSwitchState(raw,true, action, null, null), null)), null);
    }

    /**
     * Gated on VolumeLimitPointSupport alone, so the point slider can appear without the limiter
     * switch. The raw point is mapped by (raw − 25) / 50: raw 25 gives 0.0, 50 gives 0.5 and 75
     * gives 1.0, while raw values below 25 give negative positions. The slider also receives the
     * current limiter on/off value.
     */
    public static @Nullable DetailSideListTileState volumeLimitPointItem(AppState st, TextFormatter f) {
        if (st.getSpec().getVolumeLimitPointSupport() != VolumeLimitPointSupport.Yes) return null;
        return new DetailSideListTileState(new DetailSideListTileState.Content.LeftOriginSlider(
                new LeftOriginSliderTileState(f.formatCaption("LSKey_UI_VolumeLimitPoint", st), null, false, new LeftOriginSliderState(normalizeVolumeLimitPoint(st.getUtility().getVolumeLimitPoint().getRawValue()),st.getUtility().getVolumeLimiter().getValue(), ActionType.ActionTypeSetVolumeLimitPoint.INSTANCE, EventFactoryKt.setVolumeLimitPoint(SPAction.Companion), null), false, null)), null);
    }

    /**
     * Needs limiter support for any message; when point support is also Yes, a different caption
     * key is used.
     */
    public static @Nullable DetailSideListTileState volumeLimiterMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getVolumeLimiterSupport() != VolumeLimiterSupport.Yes) return null;
        String body = st.getSpec().getVolumeLimitPointSupport() == VolumeLimitPointSupport.Yes
                ? f.formatCaption("LSKey_Msg_VolumeLimiterWithPoint", st)
                : f.formatCaption("LSKey_Msg_VolumeLimiter", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gated on AttackToggle being Yes. The value text is the caption of the key that ThemeHelpers
     * picks for the current master EQ type, and the action opens the master EQ selection screen.
     */
    public static @Nullable DetailSideListTileState masterEQItem(AppState st, TextFormatter f) {
        if (st.getSpec().getAttackToggle() != AttackToggle.Yes) return null;
        String title = f.formatCaption("LSKey_UI_MasterEQ", st);
        String value = f.formatCaption(ThemeHelpers.themeToStringKey(st.getUtility().getMasterEqType().getValue()), st);
        SPAction action = EventFactoryKt.openValueSelect(SPAction.Companion, AppMode.UtilitySoundMasterEqType.INSTANCE);
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(
                new ValueSelectEntranceTileState(title, true, action, false, value, null, null)), null);
    }

    /**
     * Same AttackToggle test as masterEQItem.
     */
    public static @Nullable DetailSideListTileState masterEQMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getAttackToggle() != AttackToggle.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_MasterEQExplanation", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gated on CompressorFlag being Yes; the switch shows the stored wall EQ flag.
     */
    public static @Nullable DetailSideListTileState wallEQItem(AppState st, TextFormatter f) {
        if (st.getSpec().getCompressorFlag() != CompressorFlag.Yes) return null;
        String title = f.formatCaption("LSKey_UI_WallEQ", st);
        boolean raw = st.getUtility().getWallEq().getValue();
        SPAction action = EventFactoryKt.toggleWallEq(SPAction.Companion);
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(
                new OnOffSwitchListTileState(title, new OnOffSwitchState(raw,true, action, null, null), null)), null);
    }

    /**
     * Same CompressorFlag test as wallEQItem.
     */
    public static @Nullable DetailSideListTileState wallEQMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getCompressorFlag() != CompressorFlag.Yes) return null;
        String body = f.formatCaption("LSKey_Msg_WallEQ", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * One cell per VariableFixMode constant, in declaration order. A cell is selected when its
     * mode is the stored aux-out mode, and each cell's label comes from the key AuxOutVolumeMapper
     * gives for that mode.
     */
    public static @Nullable DetailSideListTileState auxOutVolumeItem(AppState st, TextFormatter f) {
        if (st.getSpec().getAuxOutVolume() != AuxOutVolumeSupport.Yes) return null;
        java.util.List<SegmentedControlCellState> cells = new ArrayList<>();
        for (VariableFixMode m : VariableFixMode.values())
            cells.add(new SegmentedControlCellState(f.formatCaption(AuxOutVolumeMapper.getLabelKey(m), st), true, st.getUtility().getAuxOutVolume().getValue() == m, EventFactoryKt.setAuxOutVolume(SPAction.Companion, m), false, null));
        return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(
                new TitleSegmentedControlTileState(f.formatCaption("LSKey_UI_AuxOutVolume", st), cells,null)), null);
    }

    /**
     * Unlike the other explanations, this one goes through formatHeader and is passed the variable
     * and fixed caption keys as an extra list.
     */
    public static @Nullable DetailSideListTileState auxOutVolumeMessage(AppState st, TextFormatter f) {
        if (st.getSpec().getAuxOutVolume() != AuxOutVolumeSupport.Yes) return null;
        String body = f.formatHeader("LSKey_Msg_AuxOutVolume", st, CollectionsKt.listOf("LSKey_UI_AuxOutVolume_Variable", "LSKey_UI_AuxOutVolume_Fixed"));
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    /**
     * Gives exactly the result of buildItems.
     */
    public static List<DetailSideListTileState> buildAllItems(@NotNull AppState state, @NotNull TextFormatter formatter) {
        return buildItems(state, formatter);
    }
}
