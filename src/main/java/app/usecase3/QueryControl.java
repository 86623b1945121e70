/*
 * Runs a text query or resets it, and each call returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface QueryControl {
    Completable query(String input);
    Completable reset();
}
