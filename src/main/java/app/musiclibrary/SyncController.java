/*
 * Declares sync operations on a MusicLibraryTab, each returning a Completable; three also take
 * start and end longs, and stopSync takes none.
 */
package app.musiclibrary;

import app.song.MusicLibraryTab;

import io.reactivex.Completable;

public interface SyncController {
    Completable syncRange(long start, long end, MusicLibraryTab tab);

    Completable stopSync();

    Completable pushSync(MusicLibraryTab tab);

    Completable pullSync(MusicLibraryTab tab);

    Completable mergeSync(long start, long end, MusicLibraryTab tab);

    Completable resolveSync(long start, long end, MusicLibraryTab tab);
}
