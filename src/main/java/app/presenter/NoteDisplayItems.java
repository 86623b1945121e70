/*
 * Lists the MIDI input channels that can be assigned to the left part. It makes one tile per
 * possible value of the left-part channel setting. A tile is selected when its channel is the
 * current left channel. Its third flag is false only for the channel the right part currently
 * uses. Each tile dispatches changeMidiInputChannel with its channel, and the tiles are then
 * wrapped as ValueSelect content.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.MidiChannelKt;
import app.song.MidiInputChannel;
import app.state.AppState;

public abstract class NoteDisplayItems {
    public static final List<app.action2.DetailSideListTileState> noteDisplayItems(AppState state,
                                              TextFormatter textFormatter) {
        return buildNoteDisplayItems(state, textFormatter);
    }

    public static final List buildNoteDisplayItems(AppState state,
                                                   TextFormatter textFormatter) {
        // Only the left-part setting supplies the candidate channels; the right-part setting is
        // used just to flag one of them.
        Iterable<MidiInputChannel> channels = (Iterable) state.getSong().getLeftPartChannel().getPossibleValues();
        Collection tiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (MidiInputChannel channel : channels) {
            // Both comparisons use identity. For example, if the right part is on channel C, C's
            // tile gets false as its third flag and every other tile gets true.
            ValueSelectListTileState tile = new ValueSelectListTileState(textFormatter.formatCaption(MidiChannelKt.getChannelKey(channel), state), state.getSong().getLeftPartChannel().getValue() == channel, state.getSong().getRightPartChannel().getValue() != channel, false, EventFactoryKt.changeMidiInputChannel(SPAction.decoder, channel), null, null, false, false, true, null, false, null, null, kotlin.collections.MapsKt.emptyMap());
            tiles.add(tile);
        }

        Iterable tileList = tiles;
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(tileList, 10));
        // Wraps the tiles one for one, in the same order.
        for (Object tile : tileList) {
            items.add(new app.action2.DetailSideListTileState(new app.action2.DetailSideListTileState.Content.ValueSelect((app.action2.ValueSelectListTileState) tile), kotlin.collections.MapsKt.emptyMap()));
        }

        return (List) items;
    }
}
