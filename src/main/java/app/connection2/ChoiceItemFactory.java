/*
 * Turns the connection's channel selection into one selectable list tile per channel, and marks
 * the tile whose channel is currently selected. createChoices only forwards to buildChoices, which
 * reads the state and does not change it.
 */
package app.connection2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.settings7.Channel;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class ChoiceItemFactory {
  private ChoiceItemFactory() {}

  public static final List createChoices(AppState state, TextFormatter textFormatter) {
    return buildChoices(state, textFormatter);
  }

  public static final List buildChoices(AppState state, TextFormatter textFormatter) {
    var channels = state.getConnection().getChannelSelection().<Channel>getAll();
    // The list is presized to the channel count, or to 10 when the size is not known up front.
    var items = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));

    for (var channel : channels) {
      var action = EventFactoryKt.selectChannelEvent(SPAction.Companion, channel);
      var label = channel.toString();
      // The comparison is by reference, so a tile is marked only when its Channel is the very
      // object held as selected.
      var shouldSelect = state.getConnection().getChannelSelection().getSelected() == channel;
      items.add(new ValueSelectListTileState(label,
          shouldSelect,
          true,
          false,
          action,
          null,
          null,
          false,
          false,
          true,
          null,
          false,
          null,
          null,
          MapsKt.emptyMap()));
    }

    return items;
  }
}
