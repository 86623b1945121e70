/*
 * Starts or stops something; each call returns a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface StartStopAction {
    Completable start();
    Completable stop();
}
