/*
 * Builds the keyboard utility side list: a touch curve entry, a fixed velocity slider and a TRS
 * volume slider, each followed by its explanation tile. Every item and message checks a capability
 * in the device spec and returns null when it is absent, so items and messages appear or vanish in
 * pairs. buildItems keeps the order item then message for each feature and drops nulls with
 * listOfNotNull. A device with none of the capabilities gets an empty list.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.HorizontalDivisionSliderState;
import app.action2.LeftOriginDivisionSliderTileState;
import app.action2.LeftOriginSliderState;
import app.action2.LeftOriginSliderTileState;
import app.action2.SPAction;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.mapping.TouchCurveConverters;
import app.settings7.DefaultRangeMode;
import app.settings7.Hardness;
import app.settings7.PedalToggle;
import app.settings7.SoftHardMode;
import app.settings7.TouchCurveSupport;
import app.state.AppState;
import app.model2.EnumValue;
import kotlin.collections.MapsKt;

public abstract class UtilMenuItems {

    public static final List<DetailSideListTileState> getItems(final AppState stableState,
                                      final TextFormatter formatter) {
        return buildItems(stableState, formatter);
    }

    /**
     * True when either touch curve support or soft/hard mode is anything other than No; the touch
     * curve item and its message share this test so they appear together.
     */
    public static final boolean hasTouchCurveOrVelocity(AppState stableState) {
        return (stableState.getSpec().getTouchCurveSupport() != TouchCurveSupport.No)
                || (stableState.getSpec().getSoftHardMode() != SoftHardMode.No);
    }

    public static final DetailSideListTileState touchCurveMessage(AppState stableState, TextFormatter formatter) {
        if (!hasTouchCurveOrVelocity(stableState)) {
            return null;
        }
        ExplanationTileState expState = new ExplanationTileState(formatter.formatCaption("LSKey_Msg_Util_TouchCurve", stableState), null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(expState), MapsKt.emptyMap());
    }

    /**
     * Shares its DefaultRangeMode test with fixedVelocityItem, so this message is shown only
     * beside the slider.
     */
    public static final DetailSideListTileState fixedVelocityMessage(AppState stableState, TextFormatter formatter) {
        if (stableState.getSpec().getDefaultRangeMode() == DefaultRangeMode.No) {
            return null;
        }
        ExplanationTileState expState = new ExplanationTileState(formatter.formatCaption("LSKey_Msg_Util_FixedVelocity", stableState), null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(expState), MapsKt.emptyMap());
    }

    /**
     * Shares its PedalToggle test with volumeItem.
     */
    public static final DetailSideListTileState volumeMessage(AppState stableState, TextFormatter formatter) {
        if (stableState.getSpec().getPedalToggle() == PedalToggle.No) {
            return null;
        }
        ExplanationTileState expState = new ExplanationTileState(formatter.formatCaption("LSKey_Msg_Util_TRSVolume", stableState), null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(expState), MapsKt.emptyMap());
    }

    /**
     * Opens the touch curve sub-screen through a mode-change action. Its value caption is looked
     * up from the current touch type and the spec's soft/hard mode.
     */
    public static final DetailSideListTileState touchCurveItem(AppState stableState, TextFormatter formatter) {
        if (!hasTouchCurveOrVelocity(stableState)) {
            return null;
        }
        EnumValue state = stableState.getPiano().getTouchType();
        ValueSelectEntranceTileState entrance = new ValueSelectEntranceTileState(
                formatter.formatCaption("LSKey_UI_TouchCurve", stableState),
                true,
                EventFactoryKt.actionFor(SPAction.Companion, AppMode.UtilityKeyboardSettingTouchCurve.INSTANCE),
                false,
                formatter.formatCaption(TouchCurveConverters.getTouchCurveKey((Hardness) state.getValue(), stableState.getSpec().getSoftHardMode()), stableState),
                null,
                MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(entrance), MapsKt.emptyMap());
    }

    public static final DetailSideListTileState fixedVelocityItem(AppState stableState, TextFormatter formatter) {
        if (stableState.getSpec().getDefaultRangeMode() == DefaultRangeMode.No) {
            return null;
        }
        // The slider is enabled only while the touch type is Hardness.Fixed; the same flag is
        // passed both to the inner slider and to the tile.
        boolean selected = stableState.getPiano().getTouchType().getValue() == Hardness.Fixed;
        LeftOriginSliderTileState leftOriginSliderState = new LeftOriginSliderTileState(
                formatter.formatCaption("LSKey_UI_FixedVelocity", stableState),
                String.valueOf(stableState.getPiano().getFixedVelocity().getValue()),
                false,
                new LeftOriginSliderState(
                        stableState.getPiano().getFixedVelocity().getRatio().getValue(),
                        selected,
                        ActionType.SetFixVelocity.INSTANCE,
                        EventFactoryKt.fixedVelocityAction(SPAction.Companion),
                        MapsKt.emptyMap()),
                selected,
                MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.LeftOriginSlider(leftOriginSliderState), MapsKt.emptyMap());
    }

    /**
     * The slider spans the TRS volume's getMin() to the end of its range, read as a long through
     * Number so that any numeric range end type is accepted.
     */
    public static final DetailSideListTileState volumeItem(AppState stableState, TextFormatter formatter) {
        if (stableState.getSpec().getPedalToggle() == PedalToggle.No) {
            return null;
        }
        LeftOriginDivisionSliderTileState sliderState = new LeftOriginDivisionSliderTileState(
                formatter.formatCaption("LSKey_UI_TRSVolume", stableState),
                new HorizontalDivisionSliderState(
                        stableState.getUtility().getTrsVolume().getMin(),
                        ((Number) stableState.getUtility().getTrsVolume().getRange().getEndInclusive()).longValue(),
                        true,
                        ActionType.ActionTypeSetTrsVolume.INSTANCE,
                        EventFactoryKt.trsVolumeAction(SPAction.Companion),
                        false,
                        MapsKt.emptyMap()),
                false,
                MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.LeftOriginDivisionSlider(sliderState), MapsKt.emptyMap());
    }

    public static final List buildItems(AppState stableState, TextFormatter formatter) {
        // Each feature's item precedes its message; removing one line here breaks that pairing on
        // screen.
        return CollectionsKt.listOfNotNull(new DetailSideListTileState[]{
                touchCurveItem(stableState, formatter),
                touchCurveMessage(stableState, formatter),
                fixedVelocityItem(stableState, formatter),
                fixedVelocityMessage(stableState, formatter),
                volumeItem(stableState, formatter),
                volumeMessage(stableState, formatter)});
    }
}
