package app.musiclibrary;

import app.song.MusicLibraryTab;

import ze.b_2;

/**
 * Range calls take start and end as longs, and nothing here requires start <= end. stopSync is the
 * only call without a tab.
 */
public interface SyncController {
    b_2 syncRange(long start, long end, MusicLibraryTab tab);

    b_2 stopSync();

    b_2 pushSync(MusicLibraryTab tab);

    b_2 pullSync(MusicLibraryTab tab);

    b_2 mergeSync(long start, long end, MusicLibraryTab tab);

    b_2 resolveSync(long start, long end, MusicLibraryTab tab);
}
