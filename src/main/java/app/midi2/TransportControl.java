/*
 * Play, pause and reset commands, each returning a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface TransportControl {

    Completable play();

    Completable pause();

    Completable reset();

}
