/*
 * Handles one primitive long value and returns a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface LongHandler {
    Completable handleLong(long value);
}
