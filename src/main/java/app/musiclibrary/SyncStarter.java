package app.musiclibrary;

import ze.b_2;

/**
 * start takes no tab or range, unlike the SyncController calls.
 */
public interface SyncStarter {
    b_2 start();
}
