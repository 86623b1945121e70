/*
 * Playback commands: play, play a Uri, pause, seek to a double position, and stop, each a
 * Completable.
 */
package app.player;

import android.net.Uri;

import io.reactivex.Completable;

public interface PlayerControl {

    Completable play();

    Completable playUri(Uri uri);

    Completable pause();

    Completable seekTo(double position);

    Completable stop();
}
