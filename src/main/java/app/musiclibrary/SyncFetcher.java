package app.musiclibrary;

import app.song.MusicLibraryTab;

import ze.q_2;

public interface SyncFetcher {
    /**
     * One MusicLibraryTab per call; fetching several tabs takes several calls.
     */
    q_2 fetch(MusicLibraryTab tab);
}
