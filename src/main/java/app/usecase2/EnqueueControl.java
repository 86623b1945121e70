/*
 * Enqueues a SwitchMode and returns a Completable that carries no result value.
 */
package app.usecase2;

import app.settings7.SwitchMode;
import io.reactivex.Completable;

public interface EnqueueControl {
    Completable enqueue(SwitchMode switchmode);
}
