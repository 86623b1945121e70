/*
 * A single invoke call returning a Completable for its completion.
 */
package app.audio3;

import io.reactivex.Completable;

public interface Invocable {
    Completable invoke();
}
