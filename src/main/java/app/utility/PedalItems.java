/*
 * Builds the pedal settings list for the utility screen from the device spec and the current part
 * and utility state. Each item method returns one side-list tile, or null when a spec flag says
 * the feature is absent. allPedalItems calls them in a fixed order, drops the nulls and returns
 * the rest, so the screen shows only what the spec allows. Pedal rows open a per-pedal app mode to
 * choose an assignment, the polarity control and the switch dispatch setter actions directly, and
 * explanation tiles add messages.
 */
package app.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.SectionHeaderTileState;
import app.action2.SegmentedControlCellState;
import app.action2.TitleSegmentedControlTileState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.ControllerMappers;
import app.model3.AppMode;
import app.settings7.ControlChange2;
import app.settings7.DefaultPlusMinusMode;
import app.settings7.FullOrLimitedFrame;
import app.settings7.FullOrLimitedMode;
import app.settings7.FullOrLimitedOutput;
import app.settings7.RulerFlag;
import app.settings7.Sign;
import app.settings7.SustainVolumeMode;
import app.state.AppState;
import app.state.TextAlignment;
import kotlin.collections.MapsKt;

public abstract class PedalItems {
   public static final List pedalItems(AppState appState, TextFormatter formatter) {
      return allPedalItems(appState, formatter);
   }

   /**
    * Returns a message tile about pedal polarity, or null when DefaultPlusMinusMode is No. It
    * shares that test with auxPolarityItem, so the message and the aux polarity control appear
    * together or not at all.
    */
   public static final DetailSideListTileState pedalPolarityItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getDefaultPlusMinusMode() == DefaultPlusMinusMode.No) {
         item = null;
      } else {
         item = new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption("LSKey_Msg_PedalPolarity", appState), null, MapsKt.emptyMap())), MapsKt.emptyMap());
      }

      return item;
   }

   public static final DetailSideListTileState auxPolarityItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getDefaultPlusMinusMode() == DefaultPlusMinusMode.No) {
         item = null;
      } else {
         // Builds a two-cell segmented control with Minus first. Each cell is selected when the
         // stored aux polarity equals its sign and dispatches setAuxPedalPolarity with that sign.
         // The array is filled in two steps, with the Plus cell set at index 1 afterwards, and
         // listOf keeps that order.
         SegmentedControlCellState[] cells = new SegmentedControlCellState[]{new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_AuxPedalPolarity_Minus", appState), true, appState.getUtility().getAuxPedalPolarity().getValue() == Sign.Minus, EventFactoryKt.setAuxPedalPolarity(SPAction.Companion, Sign.Minus), false, MapsKt.emptyMap()), null};
         Sign plus = Sign.Plus;
         cells[1] = new SegmentedControlCellState(formatter.formatCaption("LSKey_UI_AuxPedalPolarity_Plus", appState), true, appState.getUtility().getAuxPedalPolarity().getValue() == plus, EventFactoryKt.setAuxPedalPolarity(SPAction.Companion, plus), false, MapsKt.emptyMap());
         List cellList = CollectionsKt.listOf(cells);
         item = new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(new TitleSegmentedControlTileState(formatter.formatCaption("LSKey_UI_AuxPedalPolarity", appState), cellList, MapsKt.emptyMap())), MapsKt.emptyMap());
      }

      return item;
   }

   /**
    * Aux pedal row, shown unless SustainVolumeMode is No. Its value text comes from the aux
    * pedal's current assignment in the part, mapped to a caption key by ControllerMappers.getUiKey
    * and then formatted. Tapping switches to AppMode.UtilityPedalAux instead of changing the value
    * here.
    */
   public static final DetailSideListTileState auxPedalItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getSustainVolumeMode() == SustainVolumeMode.No) {
         item = null;
      } else {
         String title = formatter.formatCaption("LSKey_UI_AuxPedal", appState);
         String value = formatter.formatCaption(ControllerMappers.getUiKey((ControlChange2)appState.getPart().getPedalAssignOf(TextAlignment.Aux).getValue(), appState, TextAlignment.Aux), appState);
         ValueSelectEntranceTileState entrance = new ValueSelectEntranceTileState(title, true, EventFactoryKt.changeAppMode(SPAction.Companion, AppMode.UtilityPedalAux.INSTANCE), false, value, null, MapsKt.emptyMap());
         item = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(entrance), MapsKt.emptyMap());
      }

      return item;
   }

   /**
    * Center pedal row, built like auxPedalItem but gated by FullOrLimitedMode. It reads the Center
    * assignment and opens AppMode.UtilityPedalCenter.
    */
   public static final DetailSideListTileState centerPedalItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getFullOrLimitedMode() == FullOrLimitedMode.No) {
         item = null;
      } else {
         String title = formatter.formatCaption("LSKey_UI_CenterPedal", appState);
         String value = formatter.formatCaption(ControllerMappers.getUiKey((ControlChange2)appState.getPart().getPedalAssignOf(TextAlignment.Center).getValue(), appState, TextAlignment.Center), appState);
         ValueSelectEntranceTileState entrance = new ValueSelectEntranceTileState(title, true, EventFactoryKt.changeAppMode(SPAction.Companion, AppMode.UtilityPedalCenter.INSTANCE), false, value, null, MapsKt.emptyMap());
         item = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(entrance), MapsKt.emptyMap());
      }

      return item;
   }

   /**
    * The four spec flags checked here are the same ones that gate the right, left, center and aux
    * rows. The message therefore appears only when all four rows are present, and any one flag
    * equal to No gives null.
    */
   public static final DetailSideListTileState pedalFunctionWarning(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      // Shown only when every pedal is supported
      if (appState.getSpec().getFullOrLimitedFrame() != FullOrLimitedFrame.No
         && appState.getSpec().getFullOrLimitedOutput() != FullOrLimitedOutput.No
         && appState.getSpec().getFullOrLimitedMode() != FullOrLimitedMode.No
         && appState.getSpec().getSustainVolumeMode() != SustainVolumeMode.No) {
         item = new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption("LSKey_Msg_PedalFunction", appState), null, MapsKt.emptyMap())), MapsKt.emptyMap());
      } else {
         item = null;
      }

      return item;
   }

   /**
    * Left pedal row, gated by FullOrLimitedOutput and opening AppMode.UtilityPedalLeft; otherwise
    * it is built the same way as auxPedalItem.
    */
   public static final DetailSideListTileState leftPedalItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getFullOrLimitedOutput() == FullOrLimitedOutput.No) {
         item = null;
      } else {
         String title = formatter.formatCaption("LSKey_UI_LeftPedal", appState);
         String value = formatter.formatCaption(ControllerMappers.getUiKey((ControlChange2)appState.getPart().getPedalAssignOf(TextAlignment.Left).getValue(), appState, TextAlignment.Left), appState);
         ValueSelectEntranceTileState entrance = new ValueSelectEntranceTileState(title, true, EventFactoryKt.changeAppMode(SPAction.Companion, AppMode.UtilityPedalLeft.INSTANCE), false, value, null, MapsKt.emptyMap());
         item = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(entrance), MapsKt.emptyMap());
      }

      return item;
   }

   /**
    * Right pedal row, gated by FullOrLimitedFrame and opening AppMode.UtilityPedalRight; otherwise
    * it is built the same way as auxPedalItem.
    */
   public static final DetailSideListTileState rightPedalItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getFullOrLimitedFrame() == FullOrLimitedFrame.No) {
         item = null;
      } else {
         String title = formatter.formatCaption("LSKey_UI_RightPedal", appState);
         String value = formatter.formatCaption(ControllerMappers.getUiKey((ControlChange2)appState.getPart().getPedalAssignOf(TextAlignment.Right).getValue(), appState, TextAlignment.Right), appState);
         ValueSelectEntranceTileState entrance = new ValueSelectEntranceTileState(title, true, EventFactoryKt.changeAppMode(SPAction.Companion, AppMode.UtilityPedalRight.INSTANCE), false, value, null, MapsKt.emptyMap());
         item = new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(entrance), MapsKt.emptyMap());
      }

      return item;
   }

   /**
    * Section header for the pedal block. It is never null, so allPedalItems returns at least this
    * one tile for any spec.
    */
   public static final DetailSideListTileState pedalFunctionItem(AppState appState, TextFormatter formatter) {
      return new DetailSideListTileState(new DetailSideListTileState.Content.SectionHeader(new SectionHeaderTileState(formatter.formatCaption("LSKey_UI_PedalFunction", appState), MapsKt.emptyMap())), MapsKt.emptyMap());
   }

   /**
    * Message tile for the switch-with-main-voice option. It shares the RulerFlag test with
    * switchWithMainVoiceItem, so the two appear together.
    */
   public static final DetailSideListTileState switchWithMainVoiceWarning(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getRulerFlag() == RulerFlag.No) {
         item = null;
      } else {
         item = new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(new ExplanationTileState(formatter.formatCaption("LSKey_Msg_SwitchWithMainVoice", appState), null, MapsKt.emptyMap())), MapsKt.emptyMap());
      }

      return item;
   }

   /**
    * On/off switch whose state mirrors the switch-with-main-voice flag in utility state. Its
    * action toggles rather than sets, so it carries no target value.
    */
   public static final DetailSideListTileState switchWithMainVoiceItem(AppState appState, TextFormatter formatter) {
      DetailSideListTileState item;
      if (appState.getSpec().getRulerFlag() == RulerFlag.No) {
         item = null;
      } else {
         String title = formatter.formatCaption("LSKey_UI_SwitchWithMainVoice", appState);
         item = new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(title, new OnOffSwitchState(appState.getUtility().getSwitchWithMainVoice().isOn(), true, EventFactoryKt.toggleSwitchWithMainVoice(SPAction.Companion), null, MapsKt.emptyMap()), MapsKt.emptyMap())), MapsKt.emptyMap());
      }

      return item;
   }

   /**
    * Calls every item builder once, in display order: header; right, center, left and aux rows;
    * function message; aux polarity; polarity message; then the switch and its message. The null
    * filter keeps that order, so reordering the array reorders the screen. Example: if RulerFlag
    * alone is No, the result has eight tiles, dropping the switch and its message.
    */
   public static final List allPedalItems(AppState appState, TextFormatter formatter) {
      Collection result = new ArrayList();
      Iterable candidates = CollectionsKt.listOf(new DetailSideListTileState[]{pedalFunctionItem(appState, formatter), rightPedalItem(appState, formatter), centerPedalItem(appState, formatter), leftPedalItem(appState, formatter), auxPedalItem(appState, formatter), pedalFunctionWarning(appState, formatter), auxPolarityItem(appState, formatter), pedalPolarityItem(appState, formatter), switchWithMainVoiceItem(appState, formatter), switchWithMainVoiceWarning(appState, formatter)});
      Iterator iterator = candidates.iterator();

      while(iterator.hasNext()) {
         Object candidate = iterator.next();
         // A null marks an item the spec turned off, and skipping it is what hides that row.
         if (candidate != null) {
            result.add(candidate);
         }
      }

      return (List)result;
   }
}
