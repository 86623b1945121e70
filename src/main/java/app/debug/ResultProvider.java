/*
 * Exposes a Completable that carries no value and an untyped Single for results.
 */
package app.debug;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ResultProvider {
    Completable commandResults();

    Single flowResults();
}
