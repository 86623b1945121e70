/*
 * Builds the tone-selection tiles (mellow, normal, bright and user) for the sound brilliance
 * screen. Which tiles appear depends only on the spec's MellowBrightMode: the item builders return
 * null for modes they do not support, and buildItems drops those nulls. With MellowBrightMode.No
 * every builder returns null and the list is empty. Mellow3ToBright3WithUser yields all eight
 * tiles. Any other mode yields five: Mellow2, Mellow1, Normal, Bright1 and Bright2. Each tile is
 * marked selected when the current tone value is its ColorTone, and pressing it sends toneAction
 * with that tone.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.settings7.ColorTone;
import app.settings7.MellowBrightMode;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class ToneMenuItems {

    public static final List<DetailSideListTileState> getItems(final AppState stableState,
                                      final TextFormatter formatter) {
        return buildItems(stableState, formatter);
    }

    /**
     * Present in every mode except No; the label is the localized Bright caption with "1"
     * appended, e.g. a caption "Bright" becomes "Bright1" with no space added.
     */
    public static final DetailSideListTileState brightItem1(final AppState stableState,
                                                            final TextFormatter formatter) {
        MellowBrightMode mellowBright = stableState.getSpec().getMellowBrightMode();
        if (mellowBright == MellowBrightMode.No) {
            return null;
        }
        String c = formatter.formatCaption("LSKey_UI_Bright", stableState);
        ValueSelectListTileState item = new ValueSelectListTileState(
                c + "1", stableState.getUtility().getTone().getValue() == ColorTone.Bright1, true,
                false, EventFactoryKt.toneAction(SPAction.Companion, ColorTone.Bright1),
                null, null, false, false,
                true, null, false, null,
                null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(item), MapsKt.emptyMap());
    }

    /**
     * Same gate and layout as brightItem1, for ColorTone.Bright2 with suffix "2".
     */
    public static final DetailSideListTileState brightItem2(final AppState stableState,
                                                            final TextFormatter formatter) {
        MellowBrightMode mellowBright = stableState.getSpec().getMellowBrightMode();
        if (mellowBright == MellowBrightMode.No) {
            return null;
        }
        String c = formatter.formatCaption("LSKey_UI_Bright", stableState);
        ValueSelectListTileState item = new ValueSelectListTileState(
                c + "2", stableState.getUtility().getTone().getValue() == ColorTone.Bright2, true,
                false, EventFactoryKt.toneAction(SPAction.Companion, ColorTone.Bright2),
                null, null, false, false,
                true, null, false, null,
                null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(item), MapsKt.emptyMap());
    }

    /**
     * Unlike levels 1 and 2, the third level is shown only in Mellow3ToBright3WithUser mode, so
     * other non-No modes stop at level 2.
     */
    public static final DetailSideListTileState brightItem3(final AppState stableState,
                                                            final TextFormatter formatter) {
        MellowBrightMode mellowBright = stableState.getSpec().getMellowBrightMode();
        if (mellowBright != MellowBrightMode.Mellow3ToBright3WithUser) {
            return null;
        }
        String c = formatter.formatCaption("LSKey_UI_Bright", stableState);
        ValueSelectListTileState item = new ValueSelectListTileState(
                c + "3", stableState.getUtility().getTone().getValue() == ColorTone.Bright3, true,
                false, EventFactoryKt.toneAction(SPAction.Companion, ColorTone.Bright3),
                null, null, false, false,
                true, null, false, null,
                null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(item), MapsKt.emptyMap());
    }

    /**
     * Present in every mode except No; its label is the Mellow caption plus "1", and it selects
     * ColorTone.Mellow1.
     */
    public static final DetailSideListTileState mellowItem1(final AppState stableState,
                                                            final TextFormatter formatter) {
        MellowBrightMode mellowBright = stableState.getSpec().getMellowBrightMode();
        if (mellowBright == MellowBrightMode.No) {
            return null;
        }
        String c = formatter.formatCaption("LSKey_UI_Mellow", stableState);
        ValueSelectListTileState item = new ValueSelectListTileState(
                c + "1", stableState.getUtility().getTone().getValue() == ColorTone.Mellow1, true,
                false, EventFactoryKt.toneAction(SPAction.Companion, ColorTone.Mellow1),
                null, null, false, false,
                true, null, false, null,
                null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(item), MapsKt.emptyMap());
    }

    /**
     * Same gate and layout as mellowItem1, for ColorTone.Mellow2 with suffix "2".
     */
    public static final DetailSideListTileState mellowItem2(final AppState stableState,
                                                            final TextFormatter formatter) {
        MellowBrightMode mellowBright = stableState.getSpec().getMellowBrightMode();
        if (mellowBright == MellowBrightMode.No) {
            return null;
        }
        String c = formatter.formatCaption("LSKey_UI_Mellow", stableState);
        ValueSelectListTileState item = new ValueSelectListTileState(
                c + "2", stableState.getUtility().getTone().getValue() == ColorTone.Mellow2, true,
                false, EventFactoryKt.toneAction(SPAction.Companion, ColorTone.Mellow2),
                null, null, false, false,
                true, null, false, null,
                null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(item), MapsKt.emptyMap());
    }

    /**
     * Shown only in Mellow3ToBright3WithUser mode, mirroring brightItem3.
     */
    public static final DetailSideListTileState mellowItem3(final AppState stableState,
                                                            final TextFormatter formatter) {
        MellowBrightMode mellowBright = stableState.getSpec().getMellowBrightMode();
        if (mellowBright != MellowBrightMode.Mellow3ToBright3WithUser) {
            return null;
        }
        String c = formatter.formatCaption("LSKey_UI_Mellow", stableState);
        ValueSelectListTileState item = new ValueSelectListTileState(
                c + "3", stableState.getUtility().getTone().getValue() == ColorTone.Mellow3, true,
                false, EventFactoryKt.toneAction(SPAction.Companion, ColorTone.Mellow3),
                null, null, false, false,
                true, null, false, null,
                null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(item), MapsKt.emptyMap());
    }

    /**
     * Present whenever the mode is not No; the label is the Normal caption with no numeric suffix.
     */
    public static final DetailSideListTileState normalItem(final AppState stableState,
                                                           final TextFormatter formatter) {
        MellowBrightMode mellowBright = stableState.getSpec().getMellowBrightMode();
        if (mellowBright == MellowBrightMode.No) {
            return null;
        }
        ValueSelectListTileState item = new ValueSelectListTileState(
                formatter.formatCaption("LSKey_UI_Normal", stableState),
                stableState.getUtility().getTone().getValue() == ColorTone.Normal, true,
                false, EventFactoryKt.toneAction(SPAction.Companion, ColorTone.Normal),
                null, null, false, false,
                true, null, false, null,
                null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(item), MapsKt.emptyMap());
    }

    /**
     * Only tile with a second action: in Mellow3ToBright3WithUser mode it passes true as the
     * fourth argument and an action switching to UtilitySoundBrillianceUser mode, where the other
     * tiles pass false and null.
     */
    public static final DetailSideListTileState userItem(final AppState stableState,
                                                         final TextFormatter formatter) {
        MellowBrightMode mellowBright = stableState.getSpec().getMellowBrightMode();
        if (mellowBright != MellowBrightMode.Mellow3ToBright3WithUser) {
            return null;
        }
        String c = formatter.formatCaption("LSKey_UI_User", stableState);
        ValueSelectListTileState item = new ValueSelectListTileState(
                c, stableState.getUtility().getTone().getValue() == ColorTone.User, true,
                true, EventFactoryKt.toneAction(SPAction.Companion, ColorTone.User),
                EventFactoryKt.actionFor(SPAction.Companion, AppMode.UtilitySoundBrillianceUser.INSTANCE),
                null, false, false,
                true, null, false, null,
                null, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(item), MapsKt.emptyMap());
    }

    public static final List buildItems(AppState stableState,
                                        TextFormatter formatter) {
        // The order runs from mellowest to brightest, with User last; because nulls are removed, a
        // five-tile mode still keeps the tiles in this relative order.
        return CollectionsKt.listOfNotNull(new DetailSideListTileState[]{
                mellowItem3(stableState, formatter),
                mellowItem2(stableState, formatter),
                mellowItem1(stableState, formatter),
                normalItem(stableState, formatter),
                brightItem1(stableState, formatter),
                brightItem2(stableState, formatter),
                brightItem3(stableState, formatter),
                userItem(stableState, formatter)});
    }
}
