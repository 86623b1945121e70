/*
 * Builds the side-list tiles for the user equalizer screen from the current AppState. There are
 * optional slider tiles for the low, mid and high bands, plus an explanation tile. Each band
 * builder checks its own support flag in the device spec and returns null when that flag is not
 * Yes. buildItems collects them in low, mid, high, edit order through listOfNotNull, so
 * unsupported bands drop out without leaving gaps. The explanation tile is always kept, so the
 * list holds one to four tiles. getItems is only a typed entry point to buildItems.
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
import app.settings7.EqHighSupport;
import app.settings7.EqLowSupport;
import app.settings7.EqMidSupport;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class EqMenuItems {

    /**
     * Public entry point returning the same list as buildItems, typed as DetailSideListTileState
     * for callers.
     */
    public static final List<DetailSideListTileState> getItems(final AppState stableState,
                                      final TextFormatter formatter) {
        return buildItems(stableState, formatter);
    }

    /**
     * Returns null unless the spec reports EqHighSupport.Yes; otherwise it builds a center-origin
     * slider bound to the high band model and SetBrillianceUserHigh.
     */
    public static final DetailSideListTileState highItem(AppState stableState,
                                                         TextFormatter formatter) {
        if (stableState.getSpec().getEqHighSupport() != EqHighSupport.Yes) {
            return null;
        }
        CenterOriginDivisionSliderListTileState cenState = new CenterOriginDivisionSliderListTileState(
                formatter.formatCaption("LSKey_UI_High", stableState),
                new HorizontalDivisionSliderState(
                        stableState.getUtility().getEqHigh().getMin() + 6,
                        stableState.getUtility().getEqHigh().getMax(),
                        true,
                        ActionType.SetBrillianceUserHigh.INSTANCE,
                        EventFactoryKt.highAction(SPAction.Companion),
                        true,
                        MapsKt.emptyMap()),
                MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.CenterOriginDivisionSlider(cenState), MapsKt.emptyMap());
    }

    /**
     * Same shape as highItem but gated on EqLowSupport and wired to the low band model,
     * SetBrillianceUserLow and lowAction.
     */
    public static final DetailSideListTileState lowItem(AppState stableState,
                                                        TextFormatter formatter) {
        if (stableState.getSpec().getEqLowSupport() != EqLowSupport.Yes) {
            return null;
        }
        CenterOriginDivisionSliderListTileState cenState = new CenterOriginDivisionSliderListTileState(
                formatter.formatCaption("LSKey_UI_Low", stableState),
                new HorizontalDivisionSliderState(
                        stableState.getUtility().getEqLow().getMin() + 6,
                        stableState.getUtility().getEqLow().getMax(),
                        true,
                        ActionType.SetBrillianceUserLow.INSTANCE,
                        EventFactoryKt.lowAction(SPAction.Companion),
                        true,
                        MapsKt.emptyMap()),
                MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.CenterOriginDivisionSlider(cenState), MapsKt.emptyMap());
    }

    /**
     * Same shape as highItem but gated on EqMidSupport and wired to the mid band model,
     * SetBrillianceUserMid and midAction.
     */
    public static final DetailSideListTileState midItem(AppState stableState,
                                                        TextFormatter formatter) {
        if (stableState.getSpec().getEqMidSupport() != EqMidSupport.Yes) {
            return null;
        }
        CenterOriginDivisionSliderListTileState cenState = new CenterOriginDivisionSliderListTileState(
                formatter.formatCaption("LSKey_UI_Mid", stableState),
                new HorizontalDivisionSliderState(
                        stableState.getUtility().getEqMid().getMin() + 6,
                        stableState.getUtility().getEqMid().getMax(),
                        true,
                        ActionType.SetBrillianceUserMid.INSTANCE,
                        EventFactoryKt.midAction(SPAction.Companion),
                        true,
                        MapsKt.emptyMap()),
                MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.CenterOriginDivisionSlider(cenState), MapsKt.emptyMap());
    }

    /**
     * Has no support check, so this explanation tile appears in every list buildItems returns.
     */
    public static final DetailSideListTileState editItem(AppState stableState,
                                                         TextFormatter formatter) {
        ExplanationTileState expState = new ExplanationTileState(formatter.formatCaption("LSKey_Msg_UserEQEdit", stableState), null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(expState), MapsKt.emptyMap());
    }

    public static final List buildItems(AppState stableState,
                                        TextFormatter formatter) {
        // The array order fixes on-screen order; nulls from unsupported bands are removed, so with
        // only mid supported the result is mid then edit.
        return CollectionsKt.listOfNotNull(new DetailSideListTileState[]{
                lowItem(stableState, formatter),
                midItem(stableState, formatter),
                highItem(stableState, formatter),
                editItem(stableState, formatter)});
    }
}
