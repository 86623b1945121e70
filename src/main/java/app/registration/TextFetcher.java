/*
 * Fetches for the given text and returns a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface TextFetcher {
    Completable fetchText(String text);
}
