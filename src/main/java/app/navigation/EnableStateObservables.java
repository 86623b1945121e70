/*
 * Declares two Completable operations, one for the enabled state and one for the disabled state of
 * a given mode.
 */
package app.navigation;

import app.model3.AppMode;
import io.reactivex.Completable;

public interface EnableStateObservables {
    Completable observeEnabled(AppMode detailMode);

    Completable observeDisabled(AppMode detailMode);
}
