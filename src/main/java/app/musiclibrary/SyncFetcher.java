package app.musiclibrary;

import app.song.MusicLibraryTab;

import io.reactivex.Single;

public interface SyncFetcher {
    /**
     * One MusicLibraryTab per call; fetching several tabs takes several calls.
     */
    Single fetch(MusicLibraryTab tab);
}
