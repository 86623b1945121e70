/*
 * Builds the transpose slider area from one of four sources, in fixed precedence. The audio song
 * transpose wins when the session is previewable. Next comes the master transpose when
 * MinMaxSixOrOff is not No, then the MIDI transpose when isStyleTransposeVisible holds, and
 * otherwise a disabled placeholder. Each active variant adds an offset to the signed semitone
 * value to get the slider position. It shows the signed value as text, with a plus sign for
 * positive values. The master variant falls back to the placeholder itself when disconnected or
 * when MinMaxTwelveMode is No.
 */
package app.presenter;

import app.action2.ActionType;
import app.action2.HorizontalDivisionSliderState;
import app.action2.SPAction;
import app.action2.TransposeSliderAreaState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.settings7.MinMaxSixOrOff;
import app.settings7.MinMaxTwelveMode;
import app.song.SessionMode;
import app.state.AppState;

public abstract class TransposeItems {
   public static final TransposeSliderAreaState createTransposeSliderArea(AppState appState, TextFormatter textFormatter) {
      return createForState(appState, textFormatter);
   }

   public static final TransposeSliderAreaState createForState(AppState appState, TextFormatter textFormatter) {
      // The order matters: a previewable session shows the audio transpose even if the spec flags
      // would also enable the master or style variant.
      if (isTransposeAvailable(appState)) {
         return createSongTranspose(appState, textFormatter);
      } else if (isOverrideEnabled(appState)) {
         return createKeyboardTranspose(appState, textFormatter);
      } else if (isStyleTransposeVisible(appState)) {
         return createStyleTranspose(appState, textFormatter);
      } else {
         return createDefaultTranspose(appState, textFormatter);
      }
   }

   public static final boolean isTransposeAvailable(AppState appState) {
      return appState.getSong().getSessionMode().isPreviewable();
   }

   public static final boolean isOverrideEnabled(AppState appState) {
      return appState.getSpec().getMinMaxSixOrOff() != MinMaxSixOrOff.No;
   }

   public static final boolean isStyleTransposeVisible(AppState appState) {
      // All the checks must pass: a connection, a range mode other than No, a loaded MIDI song
      // whenever the session is in style-backing play, and finally a MIDI or style-backing session
      // or the UserMIDINewRec mode.
      if (!appState.getConnection().isConnected()) {
         return false;
      }

      MinMaxTwelveMode rangeMode = appState.getSpec().getMinMaxTwelveMode();
      if (rangeMode == MinMaxTwelveMode.No) {
         return false;
      }

      if (appState.getSong().getSessionMode().isStyleBackingPlay() && !appState.getSong().isMidiSongLoaded()) {
         return false;
      }

      SessionMode sessionMode = appState.getSong().getSessionMode();
      return sessionMode.isMidiOrStyleBacking() || appState.getSong().getSessionMode() == SessionMode.UserMIDINewRec;
   }

   // Offset that moves a signed transpose value onto the slider's scale
   public static final long getTransposeOffset(AppState appState) {
      // MinMax12 gives 12 and any other mode gives 6. For example, -5 semitones under MinMax12
      // lands at slider position 7.
      return appState.getSpec().getMinMaxTwelveMode() == MinMaxTwelveMode.MinMax12 ? 12L : 6L;
   }

   public static final TransposeSliderAreaState createSongTranspose(AppState appState, TextFormatter textFormatter) {
      long v = appState.getSong().getAudioTranspose().getSemitones();
      String sign = v > 0L ? "+" : "";
      // The audio variant always uses offset 6, whatever the range mode. For example, -3 semitones
      // gives position 3 and text "-3", +2 gives 8 and "+2", and 0 gives 6 and "0".
      long value = v + 6L;
      String caption = textFormatter.formatCaption("LSKey_UI_Transpose", appState);
      // Negative values already carry their minus sign when the long is turned into a string, so
      // only positive values need the added plus.
      String valueText = sign + v;
      HorizontalDivisionSliderState slider = new HorizontalDivisionSliderState(
         value, appState.getSong().getAudioTranspose().getDivisionCount(), true, ActionType.SetAudioTransposeSongViaSlider.INSTANCE, EventFactoryKt.audioTransposeSliderAction(SPAction.Companion), true, kotlin.collections.MapsKt.emptyMap()
      );
      return new TransposeSliderAreaState(slider, caption, valueText, kotlin.collections.MapsKt.emptyMap());
   }

   public static final TransposeSliderAreaState createDefaultTranspose(AppState appState, TextFormatter textFormatter) {
      String caption = textFormatter.formatCaption("LSKey_UI_Transpose", appState);
      // The placeholder has value 0 and division count 0, gets false as its third argument,
      // carries no SPAction, and shows an empty value text beside the caption.
      HorizontalDivisionSliderState slider = new HorizontalDivisionSliderState(0L, 0L, false, ActionType.Companion.fromValue(0), null, true, kotlin.collections.MapsKt.emptyMap());
      return new TransposeSliderAreaState(slider, caption, "", kotlin.collections.MapsKt.emptyMap());
   }

   public static final TransposeSliderAreaState createStyleTranspose(AppState appState, TextFormatter textFormatter) {
      long v = appState.getSong().getMidiTranspose().getSemitones();
      String sign = v > 0L ? "+" : "";
      // Here the offset follows the range mode, so the same semitone value lands at a different
      // slider position under MinMax12 than under other modes.
      long value = v + getTransposeOffset(appState);
      String caption = textFormatter.formatCaption("LSKey_UI_Transpose", appState);
      String valueText = sign + v;
      HorizontalDivisionSliderState slider = new HorizontalDivisionSliderState(
         value, appState.getSong().getMidiTranspose().getDivisionCount(), true, ActionType.SetMidiTransposeSongViaSlider.INSTANCE, EventFactoryKt.midiTransposeSliderAction(SPAction.Companion), true, kotlin.collections.MapsKt.emptyMap()
      );
      return new TransposeSliderAreaState(slider, caption, valueText, kotlin.collections.MapsKt.emptyMap());
   }

   public static final TransposeSliderAreaState createKeyboardTranspose(AppState appState, TextFormatter textFormatter) {
      // The connection and range-mode checks are repeated here because createForState reaches this
      // method on the MinMaxSixOrOff flag alone.
      if (!appState.getConnection().isConnected()) {
         return createDefaultTranspose(appState, textFormatter);
      } else {
         MinMaxTwelveMode rangeMode = appState.getSpec().getMinMaxTwelveMode();
         if (rangeMode == MinMaxTwelveMode.No) {
            return createDefaultTranspose(appState, textFormatter);
         } else {
            long v = appState.getUtility().getMasterTranspose().getSemitones();
            String sign = v > 0L ? "+" : "";
            // Like the audio variant, the master transpose uses the fixed offset 6.
            long value = v + 6L;
            String caption = textFormatter.formatCaption("LSKey_UI_Transpose", appState);
            String valueText = sign + v;
            HorizontalDivisionSliderState slider = new HorizontalDivisionSliderState(
               value, appState.getUtility().getMasterTranspose().getDivisionCount(), true, ActionType.ActionTypeSetTransposeMaster.INSTANCE, EventFactoryKt.masterTransposeSliderAction(SPAction.Companion), true, kotlin.collections.MapsKt.emptyMap()
            );
            return new TransposeSliderAreaState(slider, caption, valueText, kotlin.collections.MapsKt.emptyMap());
         }
      }
   }
}
