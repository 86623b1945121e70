/*
 * Play, pause and stop for a player, each returning a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface PlayerControl {

    Completable playPlayer();

    Completable pausePlayer();

    Completable stop();

}
