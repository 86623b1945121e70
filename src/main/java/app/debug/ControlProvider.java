/*
 * Exposes two RxJava sources: a Completable that carries no value and an untyped Observable.
 */
package app.debug;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ControlProvider {
    Completable commandSource();

    Observable singleSource();
}
