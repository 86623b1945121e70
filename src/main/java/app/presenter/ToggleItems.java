/*
 * Builds the lyric-position presenter state from two inputs: the song's scroll-by-playback flag,
 * passed as the enabled value, and the tatum index that the resolver derives from the same app
 * state.
 */
package app.presenter;

import app.action2.SongMainLyricPositionPresenterState;
import app.action2.TatumIndex;
import app.state.AppState;

public abstract class ToggleItems {
   public static final SongMainLyricPositionPresenterState createState(AppState appState, TatumIndexResolver tatumIndexResolver) {
      return create(appState, tatumIndexResolver);
   }

   public static final SongMainLyricPositionPresenterState create(AppState appState, TatumIndexResolver tatumIndexResolver) {
      boolean enabled = appState.getSong().getScrollSongByPlayback();
      TatumIndex indexState = tatumIndexResolver.indexStateOf(appState);
      return new SongMainLyricPositionPresenterState(indexState, enabled, kotlin.collections.MapsKt.emptyMap());
   }
}
