/*
 * Builds the volume slider area: the volume caption plus a slider whose source depends on the
 * session mode. Recordable sessions get the SongOverall part volume and style-backing overdub gets
 * the StyleOverall part. Previewable sessions get the device or WirelessLANAudio volume, and any
 * other session gets a disabled zero slider. Part sliders are adjustable only while connected,
 * visible and not in a new recording, as decided by isVolumeAdjustable and isVolumeVisible.
 */
package app.presenter;

import app.action2.ActionType;
import app.action2.LeftOriginSliderState;
import app.action2.SPAction;
import app.action2.VolumeSliderAreaState;
import app.autofire.EventFactoryKt;
import app.autofire.PartLocalizer;
import app.connection3.ConnectionMaterial;
import app.connection3.Transport;
import app.dialog.TextFormatter;
import app.settings7.DitherFlag;
import app.settings7.MaxSixtyFourMode;
import app.song.SessionMode;
import app.state.AppState;
import app.state.KeyboardPart;

public abstract class VolumeItems {
   public static final VolumeSliderAreaState createVolumeSliderArea(AppState appState, TextFormatter textFormatter) {
      return createVolumeItem(appState, textFormatter);
   }

   public static final VolumeSliderAreaState createVolumeItem(AppState appState, TextFormatter textFormatter) {
      String label = textFormatter.formatCaption("LSKey_UI_Volume", appState);
      LeftOriginSliderState slider = createVolumeForState(appState);
      return new VolumeSliderAreaState(slider, label, kotlin.collections.MapsKt.emptyMap());
   }

   public static final LeftOriginSliderState createVolumeForState(AppState appState) {
      LeftOriginSliderState slider;
      // The checks run in this order, so a session that is both recordable and previewable gets
      // the song part slider.
      if (appState.getSong().getSessionMode().isRecordable()) {
         slider = createSliderForSource(KeyboardPart.SongOverall, appState);
      } else if (appState.getSong().getSessionMode().isStyleBackingOverdub()) {
         slider = createSliderForSource(KeyboardPart.StyleOverall, appState);
      } else if (appState.getSong().getSessionMode().isPreviewable()) {
         slider = createYamahaVolume(appState);
      } else {
         slider = new LeftOriginSliderState(0.0d, false, ActionType.Companion.fromValue(0), null, kotlin.collections.MapsKt.emptyMap());
      }

      return slider;
   }

   public static final LeftOriginSliderState createSliderForSource(KeyboardPart part, AppState appState) {
      LeftOriginSliderState slider;
      // Only the song part is gated by MaxSixtyFourMode. A value of No gives the same disabled
      // zero slider as an unsupported session, while in this method the style part is always built
      // from its stored ratio.
      if (part == KeyboardPart.SongOverall && appState.getSpec().getMaxSixtyFourMode() == MaxSixtyFourMode.No) {
         slider = new LeftOriginSliderState(0.0d, false, ActionType.Companion.fromValue(0), null, kotlin.collections.MapsKt.emptyMap());
      } else {
         slider = new LeftOriginSliderState(
            appState.getPart().getVolumeOf(part).getRatio().getValue(), isVolumeAdjustable(appState), PartLocalizer.getVolumeAction(part), EventFactoryKt.partVolumeAction(SPAction.Companion, part), kotlin.collections.MapsKt.emptyMap()
         );
      }

      return slider;
   }

   public static final LeftOriginSliderState createYamahaVolume(AppState appState) {
      ConnectionMaterial connection = appState.getConnection().getCurrentMaterial();
      // This is the same selection as TrackLevelItems.createLevelItem. It uses the
      // WirelessLANAudio volume with its SPAction when the current connection uses the tested
      // transport. Otherwise it uses the device output volume without an SPAction; both are passed
      // true.
      return connection != null && connection.getType() == Transport.YamahaRTP
         ? new LeftOriginSliderState(
            appState.getPart().getVolumeOf(KeyboardPart.WirelessLANAudio).getRatio().getValue(),
            true,
            ActionType.ActionTypeSetWirelesslanVolume.INSTANCE,
            EventFactoryKt.wirelessLanVolumeAction(SPAction.Companion),
            kotlin.collections.MapsKt.emptyMap()
         )
         : new LeftOriginSliderState(appState.getDevice().getOutputVolume().getValue(), true, ActionType.SetDeviceVolume.INSTANCE, null, kotlin.collections.MapsKt.emptyMap());
   }

   public static final boolean isVolumeAdjustable(AppState appState) {
      if (!appState.getConnection().isConnected()) {
         return false;
      } else if (!isVolumeVisible(appState)) {
         return false;
      } else {
         // Reached only when connected and visible, and new-recording sessions still return false.
         return !appState.getSong().getSessionMode().isNewRecording();
      }
   }

   public static final boolean isVolumeVisible(AppState appState) {
      // The volume is visible in every session except UserMIDIPlay, and even there when DitherFlag
      // is Yes.
      return appState.getSpec().getDitherFlag() == DitherFlag.Yes || appState.getSong().getSessionMode() != SessionMode.UserMIDIPlay;
   }
}
