/*
 * Builds the auto power-off option list: one selectable tile per option held in utility state,
 * with the current setting marked. It works in two passes. The first makes a value-select tile for
 * each option, and the second wraps each tile in a side-list tile. The result keeps the options'
 * order and length, and an empty option list yields an empty list.
 */
package app.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.AutoPowerOffKt;
import app.settings7.AutoOffTime;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class OutputItems {
   public static final List<DetailSideListTileState> outputItems(AppState appState, TextFormatter formatter) {
      return buildOutputItems(appState, formatter);
   }

   public static final List buildOutputItems(AppState appState, TextFormatter formatter) {
      Iterable options = (Iterable)appState.getUtility().getAutoPowerOff().getOptions();
      // collectionSizeOrDefault only sizes the buffer: it uses the option count when options is a
      // Collection, otherwise 10.
      Collection tiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
      Iterator optionIterator = options.iterator();

      while(optionIterator.hasNext()) {
         AutoOffTime option = (AutoOffTime)optionIterator.next();
         String caption = formatter.formatCaption(AutoPowerOffKt.toAutoPowerOffKey(option), appState);
         SPAction action = EventFactoryKt.setAutoPowerOff(SPAction.Companion, option);
         // Selection compares the stored value with this option by ==, so a tile is marked only
         // for the exact option currently set.
         boolean selected = appState.getUtility().getAutoPowerOff().getValue() == option;
         tiles.add(new ValueSelectListTileState(caption, selected, true, false, action, null, null, false, false, true, null, false, null, null, MapsKt.emptyMap()));
      }

      Iterable tileList = tiles;
      Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(tileList, 10));
      Iterator tileIterator = tileList.iterator();

      while(tileIterator.hasNext()) {
         ValueSelectListTileState tile = (ValueSelectListTileState)tileIterator.next();
         items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(tile), MapsKt.emptyMap()));
      }

      return (List)items;
   }
}
