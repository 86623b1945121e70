/*
 * Supplies the two buttons of the audio-edit overwrite confirmation, Cancel then Overwrite;
 * getButtons only forwards to createButtons.
 */
package app.presenter;

import java.util.List;

import app.action2.SPAction;
import app.action2.TextButtonState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.state.AppState;

public abstract class SaveConfirmItems {
   public static final List<TextButtonState> getButtons(AppState appState, TextFormatter textFormatter) {
      return createButtons(appState, textFormatter);
   }

   public static final List<TextButtonState> createButtons(AppState appState, TextFormatter textFormatter) {
      // Cancel navigates back to the SongSettingAudioEditTrim mode, and Overwrite dispatches the
      // audio-edit overwrite action; both buttons get true as their second argument.
      return kotlin.collections.CollectionsKt.listOf(
         new TextButtonState[]{
            new TextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", appState), true, EventFactoryKt.navigateTo(SPAction.Companion, AppMode.SongSettingAudioEditTrim.INSTANCE), kotlin.collections.MapsKt.emptyMap()),
            new TextButtonState(textFormatter.formatCaption("LSKey_UI_Overwrite", appState), true, EventFactoryKt.overwriteAudioEditAction(SPAction.Companion), kotlin.collections.MapsKt.emptyMap())
         }
      );
   }
}
