/*
 * Declares fetching a list of SongRef for a MusicLibraryTab as a Single.
 */
package app.musiclibrary;

import app.song.MusicLibraryTab;

import io.reactivex.Single;

public interface SyncFetcher {
    Single<java.util.List<app.audio.SongRef>> fetch(MusicLibraryTab tab);
}
