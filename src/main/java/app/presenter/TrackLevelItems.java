/*
 * Produces three playback controls: a play button driven by the first playback state among the
 * provided songs, an output volume slider, and a song position slider. The three public create*
 * entry points only forward to the matching create*Item methods. Those methods read AppState and
 * build the button or slider states from it.
 */
package app.presenter;

import app.action2.ActionType;
import app.action2.IconButtonState;
import images.ImageKey;
import app.action2.LeftOriginSliderState;
import app.action2.SPAction;
import app.autofire.EventFactoryKt;
import app.autofire.PlaybackMapper;
import app.connection3.ConnectionMaterial;
import app.connection3.Transport;
import app.song.PlaybackState2;
import app.state.AppState;
import app.state.KeyboardPart;
import app.usecase3.SongProvider;

public abstract class TrackLevelItems {
   public static final LeftOriginSliderState createPositionSlider(AppState appState) {
      return createRatioItem(appState);
   }

   public static final IconButtonState createPlayButton(AppState appState, SongProvider songProvider) {
      return createTrackItem(appState, songProvider);
   }

   public static final LeftOriginSliderState createVolumeSlider(AppState appState) {
      return createLevelItem(appState);
   }

   public static final IconButtonState createTrackItem(AppState appState, SongProvider songProvider) {
      // When no song yields a playback state, the button keeps the play icon, gets false as its
      // second argument, and carries no action.
      PlaybackState2 playbackState = PlaybackMapper.firstPlaybackState(songProvider.getSongs(appState));
      SPAction action = playbackState != null ? PlaybackMapper.toSpAction(playbackState) : null;
      ImageKey icon = playbackState != null ? PlaybackMapper.toButtonState(playbackState) : null;
      // This also covers a playback state whose icon mapping returns null, so the button always
      // has an image.
      if (icon == null) {
         icon = ImageKey.IconPlay.Companion.getInstance();
      }

      return new IconButtonState(icon, playbackState != null, action, false, false, null, kotlin.collections.MapsKt.emptyMap());
   }

   public static final LeftOriginSliderState createLevelItem(AppState appState) {
      LeftOriginSliderState slider;
      ConnectionMaterial connection = appState.getConnection().getCurrentMaterial();
      // The WirelessLANAudio part volume, with its SPAction, is used only when a current
      // connection exists and its transport is the one tested. With no connection, or any other
      // transport, the device output volume slider is built with no SPAction.
      if (connection != null && connection.getType() == Transport.YamahaRTP) {
         slider = new LeftOriginSliderState(
            appState.getPart().getVolumeOf(KeyboardPart.WirelessLANAudio).getRatio().getValue(),
            true,
            ActionType.ActionTypeSetWirelesslanVolume.INSTANCE,
            EventFactoryKt.wirelessLanVolumeAction(SPAction.Companion),
            kotlin.collections.MapsKt.emptyMap()
         );
      } else {
         slider = new LeftOriginSliderState(appState.getDevice().getOutputVolume().getValue(), true, ActionType.SetDeviceVolume.INSTANCE, null, kotlin.collections.MapsKt.emptyMap());
      }

      return slider;
   }

   public static final LeftOriginSliderState createRatioItem(AppState appState) {
      Double position = appState.getSong().getAudioSongPosition();
      // A missing position counts as 0, and so does a negative one.
      double max = Double.max(position != null ? position : 0.0, 0.0);
      Double durationValue = appState.getSong().getAudioSongDuration();
      double duration = durationValue != null ? durationValue : 0.0;
      // A missing or zero duration gives a ratio of 0 and avoids dividing by zero. For example,
      // position 30 with duration 120 gives 0.25.
      double ratio = duration == 0.0 ? 0.0 : max / duration;
      return new LeftOriginSliderState(ratio, true, ActionType.SeekAudioSongPosition.INSTANCE, EventFactoryKt.seekAudioSongPositionAction(SPAction.Companion), kotlin.collections.MapsKt.emptyMap());
   }
}
