/*
 * Requests by the given text string and returns a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface TextRequester {
    Completable requestText(String text);
}
