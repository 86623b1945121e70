/*
 * Turns the note-name setting's entries into selectable side-list tiles, one per entry, in the
 * order the entries iterate. Each tile's caption comes from the entry's tune-note key through the
 * formatter. It is marked selected when the entry is the current setting value, and pressing it
 * sends noteNameAction for that entry. The work runs in two passes: first value-select states,
 * then wrapping each one in a DetailSideListTileState.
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
import app.mapping.TuneNoteKt;
import app.settings7.NoteName2;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class SelectionItems {

    public static final List<DetailSideListTileState> getItems(final AppState stableState,
                                      final TextFormatter formatter) {
        return buildItems(stableState, formatter);
    }

    public static final List buildItems(AppState stableState,
                                        TextFormatter formatter) {
        // The entries are cast to Iterable<NoteName2> through a raw Iterable, so an entry of
        // another type would only fail later at the loop's element use.
        Iterable<NoteName2> entries = (Iterable<NoteName2>) (Iterable) stableState.getUtility().getNoteName().getEntries();
        // The initial capacity is the entry count when entries is a Collection, else 10; an empty
        // entries list yields an empty result.
        ArrayList<ValueSelectListTileState> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (NoteName2 item : entries) {
            destination.add(new ValueSelectListTileState(
                    formatter.formatCaption(TuneNoteKt.toTuneNoteKey(item), stableState),
                    stableState.getUtility().getNoteName().getValue() == item,
                    true, false, EventFactoryKt.noteNameAction(SPAction.Companion, item),
                    null, null, false, false,
                    true, null, false, null,
                    null, MapsKt.emptyMap()));
        }
        // Second pass: each value-select state is wrapped unchanged, so the output size and order
        // match the entries.
        ArrayList<DetailSideListTileState> destination2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination, 10));
        for (ValueSelectListTileState it : destination) {
            destination2.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(it), MapsKt.emptyMap()));
        }
        return destination2;
    }
}
