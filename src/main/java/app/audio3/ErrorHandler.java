/*
 * Handles a Throwable, returning a Completable for the handling work.
 */
package app.audio3;

import io.reactivex.Completable;

public interface ErrorHandler {
    Completable handleError(Throwable error);
}
