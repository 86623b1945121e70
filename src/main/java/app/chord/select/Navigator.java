/*
 * Tick navigation: seekTo jumps to a tick, next and previous step, each as a Completable.
 */
package app.chord.select;

import io.reactivex.Completable;

public interface Navigator {

    Completable seekTo(long tick);

    Completable next();

    Completable previous();
}
