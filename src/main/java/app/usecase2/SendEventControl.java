/*
 * Sends an event for a KeyboardPart, and a Completable reports the outcome.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface SendEventControl {
    Completable sendEvent(KeyboardPart keyboardPart);
}
