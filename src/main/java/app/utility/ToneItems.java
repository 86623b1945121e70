/*
 * Builds the tone preset choice list for the master EQ: Flat, Bright, Mellow and User tiles in
 * that order. Each tile is selected when the stored master EQ type matches its preset and
 * dispatches setMasterEqType with that preset. Every item method applies the same AttackToggle
 * test, and buildToneItems drops nulls with listOfNotNull. The list therefore holds all four
 * tiles, or none when AttackToggle is anything but Yes.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.settings7.AttackToggle;
import app.settings7.TonePreset;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class ToneItems {
   public static final List<DetailSideListTileState> toneItems(AppState appState, TextFormatter formatter) {
      return buildToneItems(appState, formatter);
   }

   public static final DetailSideListTileState brightItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      // Any AttackToggle value other than Yes hides the tile, not just an explicit No.
      if (appState.getSpec().getAttackToggle() != AttackToggle.Yes) {
         item = null;
      } else {
         Object companion = DetailSideListTileState.Companion;
         String caption = formatter.formatCaption("LSKey_UI_Bright", appState);
         item = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(new ValueSelectListTileState(caption, appState.getUtility().getMasterEqType().getValue() == TonePreset.Bright, true, false, EventFactoryKt.setMasterEqType(SPAction.Companion, TonePreset.Bright), null, null, false, false, true, null, false, null, null, MapsKt.emptyMap())), MapsKt.emptyMap());
      }

      return item;
   }

   public static final DetailSideListTileState flattItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getAttackToggle() != AttackToggle.Yes) {
         item = null;
      } else {
         Object companion = DetailSideListTileState.Companion;
         String caption = formatter.formatCaption("LSKey_UI_Flatt", appState);
         // This tile selects and sets TonePreset.Flat, while its caption is looked up under the
         // Flatt key.
         item = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(new ValueSelectListTileState(caption, appState.getUtility().getMasterEqType().getValue() == TonePreset.Flat, true, false, EventFactoryKt.setMasterEqType(SPAction.Companion, TonePreset.Flat), null, null, false, false, true, null, false, null, null, MapsKt.emptyMap())), MapsKt.emptyMap());
      }

      return item;
   }

   public static final DetailSideListTileState mellowItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getAttackToggle() != AttackToggle.Yes) {
         item = null;
      } else {
         Object companion = DetailSideListTileState.Companion;
         String caption = formatter.formatCaption("LSKey_UI_Mellow", appState);
         // The Mellow caption goes with TonePreset.Mild; both the selection test and the
         // dispatched action use Mild.
         item = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(new ValueSelectListTileState(caption, appState.getUtility().getMasterEqType().getValue() == TonePreset.Mild, true, false, EventFactoryKt.setMasterEqType(SPAction.Companion, TonePreset.Mild), null, null, false, false, true, null, false, null, null, MapsKt.emptyMap())), MapsKt.emptyMap());
      }

      return item;
   }

   /**
    * The array order is the display order, and listOfNotNull keeps it while removing hidden tiles.
    * Example: with AttackToggle Yes and a stored type of Mild, four tiles come back and only the
    * third is selected.
    */
   public static final List buildToneItems(AppState appState, TextFormatter formatter) {
      return CollectionsKt.listOfNotNull(new DetailSideListTileState[]{flattItem(appState, formatter), brightItem(appState, formatter), mellowItem(appState, formatter), userItem(appState, formatter)});
   }

   public static final DetailSideListTileState userItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getAttackToggle() != AttackToggle.Yes) {
         item = null;
      } else {
         Object companion = DetailSideListTileState.Companion;
         String caption = formatter.formatCaption("LSKey_UI_User", appState);
         // Unlike the other three tiles, the User tile passes true for its fourth flag. It also
         // carries a second action, a switch to AppMode.UtilitySoundMasterEqTypeUser, where the
         // others pass null.
         item = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(new ValueSelectListTileState(caption, appState.getUtility().getMasterEqType().getValue() == TonePreset.User, true, true, EventFactoryKt.setMasterEqType(SPAction.Companion, TonePreset.User), EventFactoryKt.changeAppMode(SPAction.Companion, AppMode.UtilitySoundMasterEqTypeUser.INSTANCE), null, false, false, true, null, false, null, null, MapsKt.emptyMap())), MapsKt.emptyMap());
      }

      return item;
   }
}
