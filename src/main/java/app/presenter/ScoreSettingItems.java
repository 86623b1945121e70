/*
 * Assembles the score settings list of the song settings panel. Each create* method returns one
 * row (a section header, explanation, on/off switch, segmented control or value-select entrance)
 * or null when that row does not apply. createAllItems then drops the nulls and keeps the fixed
 * order of its array. Nearly every row is hidden in a PDF new-record session. The quantize and
 * part-channel rows also need a MIDI overdub or play session, and the part-channel rows are
 * further gated by TooltipFlag, ScrollToggle and ContrastFlag in the spec. Switch and entrance
 * rows carry SPActions that toggle a song setting or navigate to a detail AppMode.
 */
package app.presenter;

import java.util.List;

import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import images.ImageKey;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.PartSelectSegmentedButtonState;
import app.action2.SPAction;
import app.action2.SectionHeaderTileState;
import app.action2.SegmentedControlCellState;
import app.action2.TitleSegmentedControlTileState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.backup.SettingConditionProvider;
import app.backup.SongSettingScorePartCondition;
import app.dialog.TextFormatter;
import app.mapping.MidiChannelKt;
import app.mapping.NoteValueKt;
import app.model3.AppMode;
import app.recording.RecordingConditionsKt;
import app.settings7.ContrastFlag;
import app.settings7.ScrollToggle;
import app.settings7.TooltipFlag;
import app.song.PageSize;
import app.state.AppState;

public abstract class ScoreSettingItems {
   public static final List<DetailSideListTileState> getAllItems(
      AppState appState, TextFormatter textFormatter, SettingConditionProvider settingConditionProvider
   ) {
      // Only forwards to createAllItems.
      return createAllItems(appState, textFormatter, settingConditionProvider);
   }

   public static final List<DetailSideListTileState> createAllItems(
      AppState appState, TextFormatter textFormatter, SettingConditionProvider settingConditionProvider
   ) {
      // The array order is the display order: view header, size, part, grand staff, chord, lyric
      // and their hint, then quantize and its hint, then the part-channel header, autoset, right,
      // left and their hint, and last the page-turning pedal and its hint.
      DetailSideListTileState[] items = new DetailSideListTileState[]{
         createScoreViewItem(appState, textFormatter),
         createScoreSizeItem(appState, textFormatter),
         createPartItem(appState, textFormatter, settingConditionProvider),
         createGrandStaffItem(appState, textFormatter, settingConditionProvider),
         createChordItem(appState, textFormatter),
         createLyricItem(appState, textFormatter),
         createWithGreatStaffHint(appState, textFormatter),
         createQuantizeItem(appState, textFormatter),
         createQuantizeHint(appState, textFormatter),
         createPartChannelSetting(appState, textFormatter),
         createAutosetItem(appState, textFormatter),
         createRightPartItem(appState, textFormatter),
         createLeftPartItem(appState, textFormatter),
         createPartChannelHint(appState, textFormatter),
         createPageTurningPedalItem(appState, textFormatter),
         createPageTurningHint(appState, textFormatter)
      };
      // listOfNotNull drops the rows whose builders returned null. For example, in a PDF
      // new-record session where isLockedDemo is false, every builder returns null and the result
      // is empty.
      return kotlin.collections.CollectionsKt.listOfNotNull(items);
   }

   public static final DetailSideListTileState createScoreViewItem(AppState appState, TextFormatter textFormatter) {
      // This header opens the score view group and, like the rest of that group, is absent in PDF
      // new-record sessions.
      if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         SectionHeaderTileState content = new SectionHeaderTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_View", appState), kotlin.collections.MapsKt.emptyMap());
         // Every row is wrapped in DetailSideListTileState under the Content subtype that matches
         // its tile state.
         return new DetailSideListTileState(new DetailSideListTileState.Content.SectionHeader(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createWithGreatStaffHint(AppState appState, TextFormatter textFormatter) {
      // This explanation sits after the chord and lyric switches in createAllItems and is shown
      // whenever the session is not a PDF new record.
      if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         ExplanationTileState content = new ExplanationTileState(
            textFormatter.formatCaption("LSKey_Msg_Song_Setting_Score_Score_WithGreatStaff_Explanation", appState), null, kotlin.collections.MapsKt.emptyMap()
         );
         return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createQuantizeHint(AppState appState, TextFormatter textFormatter) {
      // Uses the same two checks, in the same order, as createQuantizeItem, so this hint never
      // appears without the quantize row.
      if (!appState.getSong().getSessionMode().isMidiOverdubOrPlay()) {
         return null;
      } else if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         ExplanationTileState content = new ExplanationTileState(
            textFormatter.formatCaption("LSKey_Msg_Song_Setting_Score_Quantize_Explanation", appState), null, kotlin.collections.MapsKt.emptyMap()
         );
         return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createPartChannelHint(AppState appState, TextFormatter textFormatter) {
      // Uses the same three gates as createPartChannelSetting, so this hint appears exactly when
      // the part-channel header does.
      if (appState.getSpec().getTooltipFlag() != TooltipFlag.Yes && appState.getSpec().getScrollToggle() != ScrollToggle.Yes && appState.getSpec().getContrastFlag() != ContrastFlag.Yes) {
         return null;
      } else if (!appState.getSong().getSessionMode().isMidiOverdubOrPlay()) {
         return null;
      } else if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         String text = textFormatter.formatCaption("LSKey_Msg_Song_Setting_Score_PartChannel_Explanation", appState);
         ExplanationTileState content = new ExplanationTileState(text, null, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createPartChannelSetting(AppState appState, TextFormatter textFormatter) {
      // The spec test passes when at least one of TooltipFlag, ScrollToggle or ContrastFlag is
      // Yes. Those are the single gates of the autoset, right-part and left-part rows, and all
      // share the session checks below, so the header appears exactly when at least one of those
      // three rows does.
      if (appState.getSpec().getTooltipFlag() != TooltipFlag.Yes && appState.getSpec().getScrollToggle() != ScrollToggle.Yes && appState.getSpec().getContrastFlag() != ContrastFlag.Yes) {
         return null;
      } else if (!appState.getSong().getSessionMode().isMidiOverdubOrPlay()) {
         return null;
      } else if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         SectionHeaderTileState content = new SectionHeaderTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_PartChannel", appState), kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.SectionHeader(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createAutosetItem(AppState appState, TextFormatter textFormatter) {
      // Needs TooltipFlag Yes as well as a MIDI overdub or play session that is not a PDF new
      // record.
      if (appState.getSpec().getTooltipFlag() != TooltipFlag.Yes) {
         return null;
      } else if (!appState.getSong().getSessionMode().isMidiOverdubOrPlay()) {
         return null;
      } else if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         String label = textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_MidiChannel_Autoset", appState);
         // The switch shows the song's automatic part-channel setting, gets true as its second
         // argument, and toggles that setting through its action.
         OnOffSwitchState onOffSwitch = new OnOffSwitchState(appState.getSong().getUseScorePartChannelAuto().isOn(), true, EventFactoryKt.toggleMidiChannelAutosetAction(SPAction.Companion), null, kotlin.collections.MapsKt.emptyMap());
         OnOffSwitchListTileState content = new OnOffSwitchListTileState(label, onOffSwitch, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createLeftPartItem(AppState appState, TextFormatter textFormatter) {
      // Among the spec flags, this row depends only on ContrastFlag.
      if (appState.getSpec().getContrastFlag() != ContrastFlag.Yes) {
         return null;
      } else if (!appState.getSong().getSessionMode().isMidiOverdubOrPlay()) {
         return null;
      } else if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         String label = textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_MidiLeftPart", appState);
         // The value text is the formatted caption of the current left-part channel's key; the
         // cast throws ClassCastException if the setting holds anything other than a
         // MidiInputChannel.
         String valueText = textFormatter.formatCaption(MidiChannelKt.getChannelKey((app.song.MidiInputChannel) appState.getSong().getScoreLeftPartChannel().getValue()), appState);
         // The row is enabled only when automatic channel assignment and the grand staff view are
         // both off. For example, turning on the grand staff switch disables this row while the
         // right-part row stays enabled.
         boolean enabled = !appState.getSong().getUseScorePartChannelAuto().isOn() && !appState.getSong().getUseGreatStaff().isOn();
         // Tapping navigates to the SongSettingScoreLeftPart mode instead of changing a value in
         // place.
         SPAction action = EventFactoryKt.navigateTo(SPAction.Companion, AppMode.SongSettingScoreLeftPart.INSTANCE);
         ValueSelectEntranceTileState valueSelectEntranceTileState = new ValueSelectEntranceTileState(label, enabled, action, false, valueText, null, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(valueSelectEntranceTileState), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createRightPartItem(AppState appState, TextFormatter textFormatter) {
      // Among the spec flags, this row depends only on ScrollToggle.
      if (appState.getSpec().getScrollToggle() != ScrollToggle.Yes) {
         return null;
      } else if (!appState.getSong().getSessionMode().isMidiOverdubOrPlay()) {
         return null;
      } else if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         String label = textFormatter.formatCaption("LSKey_UI_Song_Setting_Playback_MidiRightPart", appState);
         // The value text comes from the current right-part channel's key, cast to
         // MidiInputChannel as in the left-part row.
         String valueText = textFormatter.formatCaption(MidiChannelKt.getChannelKey((app.song.MidiInputChannel) appState.getSong().getScoreRightPartChannel().getValue()), appState);
         // Unlike the left-part row, this row is not disabled by the grand staff setting; only
         // automatic assignment disables it.
         boolean enabled = !appState.getSong().getUseScorePartChannelAuto().isOn();
         SPAction action = EventFactoryKt.navigateTo(SPAction.Companion, AppMode.SongSettingScoreRightPart.INSTANCE);
         ValueSelectEntranceTileState valueSelectEntranceTileState = new ValueSelectEntranceTileState(label, enabled, action, false, valueText, null, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(valueSelectEntranceTileState), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createQuantizeItem(AppState appState, TextFormatter textFormatter) {
      if (!appState.getSong().getSessionMode().isMidiOverdubOrPlay()) {
         return null;
      } else if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         String label = textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Quantize", appState);
         // The current quantize note value is shown as a note-symbol image instead of value text,
         // so the value text argument below is null.
         ImageKey trailingImage = NoteValueKt.toNoteSymbol((com.dalratix.kotlinmusiccomponentlib.NoteValue) appState.getSong().getScoreQuantize().getValue());
         // Tapping opens the SongSettingScoreQuantize mode, and the row is passed true as enabled
         // whenever it is shown.
         SPAction action = EventFactoryKt.navigateTo(SPAction.Companion, AppMode.SongSettingScoreQuantize.INSTANCE);
         ValueSelectEntranceTileState valueSelectEntranceTileState = new ValueSelectEntranceTileState(label, true, action, false, null, trailingImage, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(valueSelectEntranceTileState), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createPartItem(
      AppState appState, TextFormatter textFormatter, SettingConditionProvider settingConditionProvider
   ) {
      if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         // The provider is queried separately here and in createGrandStaffItem, each time from the
         // same AppState argument.
         SongSettingScorePartCondition condition = settingConditionProvider.getPartStates(appState);
         // The local names are crossed: leftEnabled holds the right-part flag and rightEnabled
         // holds the left-part flag. Each is then passed to the cell of its matching side, so the
         // Left cell receives isLeftEnabled and the Right cell receives isRightEnabled.
         boolean leftEnabled = condition.isRightEnabled();
         boolean rightEnabled = condition.isLeftEnabled();
         // With neither part selected, the right part is shown as selected
         if (!leftEnabled && !rightEnabled) {
            // This sets the flag later given to the Right cell, while the flag given to the Left
            // cell stays false.
            leftEnabled = true;
         }

         // A cell's second argument is false when the condition reports that side as the only one:
         // isLeftOnly for the Left cell and isRightOnly for the Right cell.
         List<SegmentedControlCellState> cells = kotlin.collections.CollectionsKt.listOf(
            new SegmentedControlCellState[]{
               new SegmentedControlCellState(
                  textFormatter.formatCaption("LSKey_UI_Song_Part_Left", appState), !condition.isLeftOnly(), rightEnabled, EventFactoryKt.selectLeftPartAction(SPAction.Companion), false,
                  kotlin.collections.MapsKt.emptyMap()
               ),
               new SegmentedControlCellState(
                  textFormatter.formatCaption("LSKey_UI_Song_Part_Right", appState), !condition.isRightOnly(), leftEnabled, EventFactoryKt.selectRightPartAction(SPAction.Companion), false,
                  kotlin.collections.MapsKt.emptyMap()
               )
            }
         );
         // The segmented control is titled with the score part caption and holds only the two
         // cells above.
         PartSelectSegmentedButtonState content = new PartSelectSegmentedButtonState(
            textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Part", appState), cells, kotlin.collections.MapsKt.emptyMap()
         );
         return new DetailSideListTileState(new DetailSideListTileState.Content.PartSelectSegmentedButton(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createGrandStaffItem(
      AppState appState, TextFormatter textFormatter, SettingConditionProvider settingConditionProvider
   ) {
      if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         SongSettingScorePartCondition condition = settingConditionProvider.getPartStates(appState);
         String label = textFormatter.formatCaption("LSKey_UI_GrandStaffView", appState);
         // The switch shows the song's grand staff setting and takes condition.isRightEnabled as
         // its second argument. Turning it on also disables the left-part entrance built by
         // createLeftPartItem.
         OnOffSwitchState onOffSwitch = new OnOffSwitchState(appState.getSong().getUseGreatStaff().isOn(), condition.isRightEnabled(), EventFactoryKt.toggleGrandStaffViewAction(SPAction.Companion), null, kotlin.collections.MapsKt.emptyMap());
         OnOffSwitchListTileState content = new OnOffSwitchListTileState(label, onOffSwitch, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createLyricItem(AppState appState, TextFormatter textFormatter) {
      if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         String label = textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Lyric", appState);
         // The switch's second argument follows whether the session is a MIDI overdub or play
         // session, so outside those sessions the lyric row is still listed but gets false there.
         OnOffSwitchState onOffSwitch = new OnOffSwitchState(
            appState.getSong().getShowLyricOnScore().isOn(), appState.getSong().getSessionMode().isMidiOverdubOrPlay(), EventFactoryKt.toggleLyricAction(SPAction.Companion), null, kotlin.collections.MapsKt.emptyMap()
         );
         OnOffSwitchListTileState content = new OnOffSwitchListTileState(label, onOffSwitch, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createChordItem(AppState appState, TextFormatter textFormatter) {
      if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         String label = textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Chord", appState);
         // Unlike the lyric switch, the chord switch always gets true as its second argument.
         OnOffSwitchState onOffSwitch = new OnOffSwitchState(appState.getSong().getShowChordOnScore().isOn(), true, EventFactoryKt.toggleChordAction(SPAction.Companion), null, kotlin.collections.MapsKt.emptyMap());
         OnOffSwitchListTileState content = new OnOffSwitchListTileState(label, onOffSwitch, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createScoreSizeItem(AppState appState, TextFormatter textFormatter) {
      if (appState.getSong().getSessionMode().isPdfNewRecord()) {
         return null;
      } else {
         // The three cells come in Small, Medium, Large order. A cell's third argument is true
         // only when the song's score size equals that cell's PageSize, so exactly one cell is
         // marked when the value is one of these three. Each cell's action selects its own size.
         List<SegmentedControlCellState> cells = kotlin.collections.CollectionsKt.listOf(
            new SegmentedControlCellState[]{
               new SegmentedControlCellState(
                  textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Size_Small", appState),
                  true,
                  appState.getSong().getScoreSize().getValue() == PageSize.Small,
                  EventFactoryKt.selectScoreSizeAction(SPAction.Companion, PageSize.Small),
                  false,
                  kotlin.collections.MapsKt.emptyMap()
               ),
               new SegmentedControlCellState(
                  textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Size_Medium", appState),
                  true,
                  appState.getSong().getScoreSize().getValue() == PageSize.Medium,
                  EventFactoryKt.selectScoreSizeAction(SPAction.Companion, PageSize.Medium),
                  false,
                  kotlin.collections.MapsKt.emptyMap()
               ),
               new SegmentedControlCellState(
                  textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Size_Large", appState),
                  true,
                  appState.getSong().getScoreSize().getValue() == PageSize.Large,
                  EventFactoryKt.selectScoreSizeAction(SPAction.Companion, PageSize.Large),
                  false,
                  kotlin.collections.MapsKt.emptyMap()
               )
            }
         );
         TitleSegmentedControlTileState content = new TitleSegmentedControlTileState(
            textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Size", appState), cells, kotlin.collections.MapsKt.emptyMap()
         );
         return new DetailSideListTileState(new DetailSideListTileState.Content.TitleSegmentedControl(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createPageTurningHint(AppState appState, TextFormatter textFormatter) {
      // Shown only when RecordingConditionsKt.isLockedDemo holds for the spec, regardless of the
      // session mode, so unlike the other rows it can appear in a PDF new-record session.
      if (!RecordingConditionsKt.isLockedDemo(appState.getSpec())) {
         return null;
      } else {
         // This explanation follows the pedal switch and uses the same isLockedDemo gate.
         ExplanationTileState content = new ExplanationTileState(textFormatter.formatCaption("LSKey_Msg_PageTurning", appState), null, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(content), kotlin.collections.MapsKt.emptyMap());
      }
   }

   public static final DetailSideListTileState createPageTurningPedalItem(AppState appState, TextFormatter textFormatter) {
      if (!RecordingConditionsKt.isLockedDemo(appState.getSpec())) {
         return null;
      } else {
         String label = textFormatter.formatCaption("LSKey_UI_PageTurning_Pedal", appState);
         // Reads the pedal page-turn state from the utility settings rather than from the song,
         // and its action toggles that state.
         OnOffSwitchState onOffSwitch = new OnOffSwitchState(appState.getUtility().getPedalState().getPedalTurnScore().isOn(), true, EventFactoryKt.togglePageTurningPedalAction(SPAction.Companion), null, kotlin.collections.MapsKt.emptyMap());
         OnOffSwitchListTileState content = new OnOffSwitchListTileState(label, onOffSwitch, kotlin.collections.MapsKt.emptyMap());
         return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(content), kotlin.collections.MapsKt.emptyMap());
      }
   }
}
