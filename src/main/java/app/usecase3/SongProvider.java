/*
 * Returns a Set of PlaybackState2 values for a given AppState synchronously.
 */
package app.usecase3;

import java.util.Set;

import app.state.AppState;

public interface SongProvider {
    Set<app.song.PlaybackState2> getSongs(AppState appState);
}
