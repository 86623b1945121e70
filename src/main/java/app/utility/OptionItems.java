/*
 * Lists the microphones in utility state as selectable tiles, each titled with the mic's name in
 * the currently selected language. A tile is marked selected when the mic's id equals the mic
 * setting's selected id. Each tile carries two events, micSelectEvent and micEditEvent, both keyed
 * by that id. The tiles are then wrapped as ValueSelect content for the detail side list, in
 * getMics() order.
 */
package app.utility;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.entity.Mic;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class OptionItems {

    public static final List<DetailSideListTileState> items(final AppState appState, final TextFormatter textFormatter) {
        return optionItems(appState, textFormatter);
    }

    public static final List<DetailSideListTileState> optionItems(final AppState appState, final TextFormatter textFormatter) {
        final Iterable<Mic> mics = appState.getUtility().getMics();
        final var tiles = new ArrayList<ValueSelectListTileState>(CollectionsKt.collectionSizeOrDefault(mics, 10));
        for (final Mic mic : mics) {
            // Unlike the hardness and language tiles, this one passes an edit event as the seventh
            // argument and true as the eighth, where those pass null and false.
            tiles.add(new ValueSelectListTileState(
                    mic.getNameFor(appState.getUtility().getLanguages().getSelected()),
                    appState.getUtility().getMicSetting().getSelectedId() == mic.getId(),
                    true,
                    false,
                    EventFactoryKt.micSelectEvent(SPAction.decoder, mic.getId()),
                    null,
                    EventFactoryKt.micEditEvent(SPAction.decoder, mic.getId()),
                    true,
                    false,
                    true,
                    null,
                    false,
                    null,
                    null,
                    MapsKt.emptyMap()));
        }
        // Same wrapping as the other lists: one item per tile, order kept.
        final var items = new ArrayList<DetailSideListTileState>(CollectionsKt.collectionSizeOrDefault(tiles, 10));
        for (final ValueSelectListTileState tile : tiles) {
            items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(tile), MapsKt.emptyMap()));
        }
        return items;
    }

}
