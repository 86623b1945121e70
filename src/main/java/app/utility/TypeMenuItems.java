/*
 * Lists the temperament (scale tune type) choices as selectable side-list tiles. It iterates the
 * temperament setting's entries in order and skips Temperament.TypeEdited. Each remaining entry
 * becomes a value-select tile: the caption comes from its scale-tune-type key, and the tile is
 * selected when the entry is the current value. The tile carries two actions: scaleTuneAction as
 * its main action and scaleTuneTypeAction in a later slot. A second pass wraps each tile in a
 * DetailSideListTileState.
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
import app.mapping.ScaleTuneKt;
import app.settings7.Temperament;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class TypeMenuItems {

    public static final List<DetailSideListTileState> getItems(final AppState stableState,
                                      final TextFormatter formatter) {
        return buildItems(stableState, formatter);
    }

    public static final List buildItems(final AppState stableState,
                                        final TextFormatter formatter) {
        Iterable types = (Iterable) stableState.getUtility().getTemperament().getEntries();
        // Raw ArrayList; elements are cast back to Temperament when read, so entries of another
        // type would fail at that cast.
        ArrayList selectableTypes = new ArrayList();
        // the edited type is not offered as a choice
        for (Object type : types) {
            if (((Temperament) type) != Temperament.TypeEdited) {
                selectableTypes.add(type);
            }
        }
        ArrayList tiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectableTypes, 10));
        for (Object type : selectableTypes) {
            Temperament item = (Temperament) type;
            // The tile carries scaleTuneAction as its main action, with scaleTuneTypeAction and
            // true in the seventh and eighth arguments, where the note-name and tone tiles pass
            // null and false.
            tiles.add(new ValueSelectListTileState(
                    formatter.formatCaption(ScaleTuneKt.toScaleTuneTypeKey(item), stableState),
                    stableState.getUtility().getTemperament().getValue() == item,
                    true,
                    false,
                    EventFactoryKt.scaleTuneAction(SPAction.Companion, item),
                    null,
                    EventFactoryKt.scaleTuneTypeAction(SPAction.Companion, item),
                    true,
                    false,
                    true,
                    null,
                    false,
                    null,
                    null,
                    MapsKt.emptyMap()));
        }
        // Wrapping keeps the filtered order and count, e.g. five entries including TypeEdited
        // yield four items.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(tiles, 10));
        for (Object tile : tiles) {
            items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect((ValueSelectListTileState) tile), MapsKt.emptyMap()));
        }
        return items;
    }
}
