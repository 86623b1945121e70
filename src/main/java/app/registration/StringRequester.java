/*
 * Requests or cancels by the same string value, each as a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface StringRequester {
    Completable request(String value);

    Completable cancel(String value);
}
