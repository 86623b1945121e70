/*
 * Builds the speaker mode choice list from three fixed value-select tiles, for HPSwitch, On and
 * Off in that order. Each tile is marked selected when the stored speaker mode equals its mode and
 * dispatches setSpeakerMode with that mode. The tiles are then wrapped one to one in side-list
 * tiles, so the result always has three entries whatever the spec.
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
import app.settings7.SwitchMode;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class SpeakerModeItems {
   public static final List speakerModes(AppState appState, TextFormatter formatter) {
      return buildSpeakerModes(appState, formatter);
   }

   public static final List buildSpeakerModes(AppState appState, TextFormatter formatter) {
      // When the stored mode is one of these three values, exactly one tile is selected; any other
      // value, such as null, leaves all three unmarked.
      List modes = CollectionsKt.listOf(new ValueSelectListTileState[]{new ValueSelectListTileState(formatter.formatCaption("LSKey_UI_SpeakerMode_HP_Switch", appState), appState.getUtility().getSpeakerMode().getValue() == SwitchMode.HPSwitch, true, false, EventFactoryKt.setSpeakerMode(SPAction.Companion, SwitchMode.HPSwitch), null, null, false, false, true, null, false, null, null, MapsKt.emptyMap()), new ValueSelectListTileState(formatter.formatCaption("LSKey_UI_SpeakerMode_On", appState), appState.getUtility().getSpeakerMode().getValue() == SwitchMode.On, true, false, EventFactoryKt.setSpeakerMode(SPAction.Companion, SwitchMode.On), null, null, false, false, true, null, false, null, null, MapsKt.emptyMap()), new ValueSelectListTileState(formatter.formatCaption("LSKey_UI_SpeakerMode_Off", appState), appState.getUtility().getSpeakerMode().getValue() == SwitchMode.Off, true, false, EventFactoryKt.setSpeakerMode(SPAction.Companion, SwitchMode.Off), null, null, false, false, true, null, false, null, null, MapsKt.emptyMap())});
      // The size hint here is the list's own size, three, since listOf returns a Collection.
      Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(modes, 10));
      Iterator iterator = modes.iterator();

      while(iterator.hasNext()) {
         ValueSelectListTileState mode = (ValueSelectListTileState)iterator.next();
         items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(mode), MapsKt.emptyMap()));
      }

      return (List)items;
   }
}
