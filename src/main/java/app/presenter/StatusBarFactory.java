/*
 * Wraps the song's current lyric scroll tick and an empty map in a SongMainLyricScrollState.
 * createStatusBarItem simply delegates to buildStatusBarItem.
 */
package app.presenter;

import app.action2.SongMainLyricScrollState;
import app.state.AppState;

public abstract class StatusBarFactory {

        public static final SongMainLyricScrollState createStatusBarItem(AppState state) {
                return buildStatusBarItem(state);
        }

        public static final SongMainLyricScrollState buildStatusBarItem(AppState state) {
                // Reads the tick on each call, so the state reflects the song at build time.
                return new SongMainLyricScrollState(state.getSong().getLyricScrollTick(), kotlin.collections.MapsKt.emptyMap());
        }
}
