/*
 * Turns a SimpleMessage into an RxJava Completable, which signals only completion or an error.
 */
package app.message;

import app.model2.SimpleMessage;

import io.reactivex.Completable;

public interface ItemResolver {
    public abstract Completable resolve(SimpleMessage simpleMessage);
}
