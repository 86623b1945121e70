/*
 * Builds the list rows for choosing a MIDI input channel, one row for each possible value of the
 * song's right-part channel setting. Each channel first becomes a ValueSelectListTileState holding
 * its caption, whether it is the current right-part value, whether it differs from the left-part
 * value, and the action that selects it. A second pass wraps each tile as a
 * DetailSideListTileState. getChannelItems only forwards to createChannelItems.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.MidiChannelKt;
import app.song.MidiInputChannel;
import app.state.AppState;

public abstract class ChannelChoiceItems {
   public static final List<DetailSideListTileState> getChannelItems(AppState appState, TextFormatter textFormatter) {
      return createChannelItems(appState, textFormatter);
   }

   public static final List<DetailSideListTileState> createChannelItems(AppState appState, TextFormatter textFormatter) {
      // The candidate channels come from the right-part setting alone; if it has no possible
      // values, the result is an empty list.
      Iterable<MidiInputChannel> channels = (Iterable) appState.getSong().getRightPartChannel().getPossibleValues();
      ArrayList<ValueSelectListTileState> tiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));

      for (MidiInputChannel channel : channels) {
         // Both comparisons use ==, so they match by identity. The second argument is true for the
         // current right-part channel, and the third is false only for the channel held as the
         // left-part value.
         ValueSelectListTileState tile = new ValueSelectListTileState(
            textFormatter.formatCaption(MidiChannelKt.getChannelKey(channel), appState),
            appState.getSong().getRightPartChannel().getValue() == channel,
            appState.getSong().getLeftPartChannel().getValue() != channel,
            false,
            EventFactoryKt.selectMidiChannelAction(SPAction.Companion, channel),
            null,
            null,
            false,
            false,
            true,
            null,
            false,
            null,
            null,
            kotlin.collections.MapsKt.emptyMap()
         );
         tiles.add(tile);
      }

      ArrayList<DetailSideListTileState> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tiles, 10));

      for (ValueSelectListTileState tile : tiles) {
         DetailSideListTileState content = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(tile), kotlin.collections.MapsKt.emptyMap());
         items.add(content);
      }

      return items;
   }
}
