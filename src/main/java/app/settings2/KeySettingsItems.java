/*
 * Turns each possible dynamics control value into a selectable list tile, marks the current one,
 * and wraps the tiles for the side list.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;

import app.state.AppState;
import app.dialog.TextFormatter;
import app.mapping.DynamicsRangeConverters;
import app.autofire.EventFactoryKt;
import kotlin.collections.MapsKt;

public abstract class KeySettingsItems {
    public static List<DetailSideListTileState> getKeyItems(AppState state, TextFormatter formatter) {
        return buildKeyItems(state, formatter);
    }

    public static List<DetailSideListTileState> buildKeyItems(AppState state, TextFormatter formatter) {
        // One tile is made per possible WidthMode, in the order given, so an empty set of values
        // yields an empty list.
        Iterable options = state.getStyle().getDynamicsControl().getPossibleValues();
        // Presized to the source size, or to 10 when the iterable gives no size.
        Collection tiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (Object element : options) {
            app.settings7.WidthMode widthMode = (app.settings7.WidthMode) element;
            // The caption comes from the WidthMode's range key. The tile is selected when it
            // equals the current value, and its action carries that WidthMode.
            ValueSelectListTileState tile = new ValueSelectListTileState(
                    formatter.formatCaption(DynamicsRangeConverters.getDynamicsRangeKey(widthMode), state),
                    state.getStyle().getDynamicsControl().getValue() == widthMode,
                    true,
                    false,
                    EventFactoryKt.widthSelectAction(SPAction.decoder, widthMode),
                    null,
                    null,
                    false,
                    false,
                    true,
                    null,
                    false,
                    null,
                    null,
                    MapsKt.emptyMap());
            tiles.add(tile);
        }
        // A second pass wraps each tile in ValueSelect content and keeps the order.
        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault((List) tiles, 10));
        for (Object tile : (List) tiles) {
            mapped.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect((ValueSelectListTileState) tile), MapsKt.emptyMap()));
        }
        return (List<DetailSideListTileState>) mapped;
    }
}
