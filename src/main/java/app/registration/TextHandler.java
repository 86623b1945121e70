/*
 * Handles one text string and returns a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface TextHandler {
    Completable handleText(String text);
}
