/*
 * Builds the eight tiles of the note-value menu that sets the song's score quantize value. Each
 * tile has an empty caption and shows a note symbol from toNoteSymbol instead. A tile is selected
 * when the score quantize value equals its NoteValue, and tapping it dispatches selectNoteValue
 * with that value. The tiles run from quarter down to triplet thirty-second, alternating straight
 * and triplet values, and each is wrapped in a DetailSideListTileState.
 */
package app.presenter;

import com.dalratix.kotlinmusiccomponentlib.NoteValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.NoteValueKt;
import app.state.AppState;

/**
 * 音符値メニューの項目を構築する。
 */
public abstract class NoteValueMenuItems {

    public static final List<DetailSideListTileState> createNoteValueItems(AppState state, TextFormatter formatter) {
        return buildNoteValueItems(state, formatter);
    }

    public static final List<DetailSideListTileState> buildNoteValueItems(AppState state, TextFormatter formatter) {
        // This array order is the display order. Every tile is enabled (third argument true). If
        // the current quantize value is none of these eight, no tile is selected.
        Iterable<ValueSelectListTileState> tileStates = CollectionsKt.listOf(new ValueSelectListTileState[]{
                new ValueSelectListTileState("", state.getSong().getScoreQuantize().getValue() == NoteValue.Quarter, true, false, EventFactoryKt.selectNoteValue(SPAction.decoder, NoteValue.Quarter), null,
                        null, false, false, true, null, false, NoteValueKt.toNoteSymbol(NoteValue.Quarter), null, kotlin.collections.MapsKt.emptyMap()),
                new ValueSelectListTileState("", state.getSong().getScoreQuantize().getValue() == NoteValue.TripletQuarter, true, false, EventFactoryKt.selectNoteValue(SPAction.decoder, NoteValue.TripletQuarter), null,
                null, false, false, true, null, false, NoteValueKt.toNoteSymbol(NoteValue.TripletQuarter), null, kotlin.collections.MapsKt.emptyMap()),
                new ValueSelectListTileState("", state.getSong().getScoreQuantize().getValue() == NoteValue.Eighth, true, false, EventFactoryKt.selectNoteValue(SPAction.decoder, NoteValue.Eighth), null,
                        null, false, false, true, null, false, NoteValueKt.toNoteSymbol(NoteValue.Eighth), null, kotlin.collections.MapsKt.emptyMap()),
                new ValueSelectListTileState("", state.getSong().getScoreQuantize().getValue() == NoteValue.TripletEighth, true, false, EventFactoryKt.selectNoteValue(SPAction.decoder, NoteValue.TripletEighth), null,
                        null, false, false, true, null, false, NoteValueKt.toNoteSymbol(NoteValue.TripletEighth), null, kotlin.collections.MapsKt.emptyMap()),
                new ValueSelectListTileState("", state.getSong().getScoreQuantize().getValue() == NoteValue.Sixteenth, true, false, EventFactoryKt.selectNoteValue(SPAction.decoder, NoteValue.Sixteenth), null,
                        null, false, false, true, null, false, NoteValueKt.toNoteSymbol(NoteValue.Sixteenth), null, kotlin.collections.MapsKt.emptyMap()),
                new ValueSelectListTileState("", state.getSong().getScoreQuantize().getValue() == NoteValue.TripletSixteenth, true, false, EventFactoryKt.selectNoteValue(SPAction.decoder, NoteValue.TripletSixteenth), null,
                        null, false, false, true, null, false, NoteValueKt.toNoteSymbol(NoteValue.TripletSixteenth), null, kotlin.collections.MapsKt.emptyMap()),
                new ValueSelectListTileState("", state.getSong().getScoreQuantize().getValue() == NoteValue.ThirtySecond, true, false, EventFactoryKt.selectNoteValue(SPAction.decoder, NoteValue.ThirtySecond), null,
                        null, false, false, true, null, false, NoteValueKt.toNoteSymbol(NoteValue.ThirtySecond), null, kotlin.collections.MapsKt.emptyMap()),
                new ValueSelectListTileState("", state.getSong().getScoreQuantize().getValue() == NoteValue.TripletThirtySecond, true, false, EventFactoryKt.selectNoteValue(SPAction.decoder, NoteValue.TripletThirtySecond), null,
                        null, false, false, true, null, false, NoteValueKt.toNoteSymbol(NoteValue.TripletThirtySecond), null, kotlin.collections.MapsKt.emptyMap())});
        // The tiles are a List, so the presize is exactly 8 and the 10 fallback is not used.
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(tileStates, 10));
        for (ValueSelectListTileState it : tileStates) {
            // The wrapping keeps the order, so the output index matches the array position above.
            items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(it), kotlin.collections.MapsKt.emptyMap()));
        }
        return (List) items;
    }
}
