/*
 * Publishes a KeyboardPart and returns a Completable that carries no result value.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface PublishControl {
    Completable publish(KeyboardPart keyboardPart);
}
