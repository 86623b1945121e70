/*
 * A single execute step whose completion is reported by a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface Executable {
    Completable execute();
}
