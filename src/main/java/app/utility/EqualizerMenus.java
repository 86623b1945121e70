/*
 * Builds the side-list tiles for the user equalizer page: three centre-origin band sliders (low,
 * mid, high) and an explanation tile. collectItems calls each factory in a fixed order and removes
 * nulls with filterNotNull. The three sliders share the same gate, so they all vanish when the
 * spec's DampToggle is not Yes, leaving only the explanation. Each slider reads its current value
 * and step count from the utility state and carries its own ActionType and event-factory setter,
 * so the bands are wired independently.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.CenterOriginDivisionSliderListTileState;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.HorizontalDivisionSliderState;
import app.action2.SPAction;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.settings7.DampToggle;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class EqualizerMenus {

    /**
     * Typed entry point over collectItems, which itself returns a raw List.
     */
    public static final List<DetailSideListTileState> getEqualizerItems(AppState state, TextFormatter formatter) {
        return collectItems(state, formatter);
    }

    /**
     * Has no condition, so it is the one tile collectItems always keeps, and the page is never
     * empty.
     */
    public static final DetailSideListTileState createUserEqEditItem(AppState state, TextFormatter formatter) {
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                formatter.formatCaption("LSKey_Msg_UserEQEdit", state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Returns null rather than an empty tile when DampToggle is not Yes; collectItems depends on
     * that null to leave the slider out.
     */
    public static final DetailSideListTileState createHighItem(AppState state, TextFormatter formatter) {
        // Worked example of the offset applied below: a stored high value of -2 gives slider
        // position 4, and 0 gives position 6.
        if (state.getSpec().getDampToggle() != DampToggle.Yes) {
            return null;
        }

        // Slider positions are offset by 6 so the centre of the slider is zero
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.CenterOriginDivisionSlider(new CenterOriginDivisionSliderListTileState(
                formatter.formatCaption("LSKey_UI_High", state),
                new HorizontalDivisionSliderState(
                    (state.getUtility().getEqHigh().getValue() + 6),
                    state.getUtility().getEqHigh().getStepCount(),
                    true,
                    ActionType.SetMasterEqTypeUserHigh.INSTANCE,
                    EventFactoryKt.setEqHigh(SPAction.Companion),
                    true,
                    MapsKt.emptyMap()),
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Same construction as createHighItem, but it reads getEqLow and tags the slider with
     * SetMasterEqTypeUserLow and the setEqLow action.
     */
    public static final DetailSideListTileState createLowItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getDampToggle() != DampToggle.Yes) {
            return null;
        }

        // The offset of 6 is applied only to the position; the step count is passed through
        // unchanged. For example, a low value of -3 becomes position 3.
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.CenterOriginDivisionSlider(new CenterOriginDivisionSliderListTileState(
                formatter.formatCaption("LSKey_UI_Low", state),
                new HorizontalDivisionSliderState(
                    (state.getUtility().getEqLow().getValue() + 6),
                    state.getUtility().getEqLow().getStepCount(),
                    true,
                    ActionType.SetMasterEqTypeUserLow.INSTANCE,
                    EventFactoryKt.setEqLow(SPAction.Companion),
                    true,
                    MapsKt.emptyMap()),
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Same construction as the other bands, using getEqMid with the SetMasterEqTypeUserMid type
     * and the setEqMid action.
     */
    public static final DetailSideListTileState createMidItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getDampToggle() != DampToggle.Yes) {
            return null;
        }

        // A mid value of +1 becomes slider position 7 under the same offset of 6.
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.CenterOriginDivisionSlider(new CenterOriginDivisionSliderListTileState(
                formatter.formatCaption("LSKey_UI_Mid", state),
                new HorizontalDivisionSliderState(
                    (state.getUtility().getEqMid().getValue() + 6),
                    state.getUtility().getEqMid().getStepCount(),
                    true,
                    ActionType.SetMasterEqTypeUserMid.INSTANCE,
                    EventFactoryKt.setEqMid(SPAction.Companion),
                    true,
                    MapsKt.emptyMap()),
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * The list order is the on-screen order: low, mid, high, then the explanation. The three
     * sliders share one condition and the explanation is unconditional, so the result holds either
     * four tiles or only the explanation.
     */
    public static final List collectItems(AppState state, TextFormatter formatter) {
        return CollectionsKt.filterNotNull(CollectionsKt.listOf(
            createLowItem(state, formatter),
            createMidItem(state, formatter),
            createHighItem(state, formatter),
            createUserEqEditItem(state, formatter)
        ));
    }
}
