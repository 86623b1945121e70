/*
 * Handles a KeyFollowMode value and reports the outcome through a returned Completable.
 */
package app.usecase3;

import app.settings7.KeyFollowMode;
import io.reactivex.Completable;

public interface ActionHandler {
    Completable handle(KeyFollowMode mode);
}
