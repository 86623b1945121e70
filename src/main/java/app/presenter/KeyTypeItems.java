/*
 * Builds the selectable list of key follow modes for the song's MIDI guide type. It makes one
 * value-select tile per possible value, in the order the setting supplies them. A tile is marked
 * selected when its mode is the current value, and each tile dispatches changeKeyFollowMode with
 * its own mode. A second pass wraps the tiles as ValueSelect content for the detail side list.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.GuideTypeMapper;
import app.settings7.KeyFollowMode;
import app.state.AppState;

public abstract class KeyTypeItems {
    public static final List<DetailSideListTileState> keyTypeItems(AppState state,
                                          TextFormatter textFormatter) {
        return buildKeyTypeItems(state, textFormatter);
    }

    public static final List buildKeyTypeItems(AppState state,
                                               TextFormatter textFormatter) {
        // The cast is unchecked. A possible value that is not a KeyFollowMode fails with
        // ClassCastException when the loop assigns it.
        Iterable<KeyFollowMode> modes = (Iterable) state.getSong().getMidiSongGuideType().getPossibleValues();
        Collection tiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(modes, 10));
        for (KeyFollowMode mode : modes) {
            // Selection is decided by identity (==). If the current value matches none of the
            // modes, no tile is selected.
            ValueSelectListTileState tile = new ValueSelectListTileState(textFormatter.formatCaption(GuideTypeMapper.getLabelKey(mode), state), state.getSong().getMidiSongGuideType().getValue() == mode, true, false, EventFactoryKt.changeKeyFollowMode(SPAction.decoder, mode), null, null, false, false, true, null, false, null, null, kotlin.collections.MapsKt.emptyMap());
            tiles.add(tile);
        }

        Iterable tileList = tiles;
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(tileList, 10));
        // Wraps the tiles one for one, so the item count and order match the possible values.
        for (Object tile : tileList) {
            items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect((ValueSelectListTileState) tile), kotlin.collections.MapsKt.emptyMap()));
        }
        return (List) items;
    }
}
