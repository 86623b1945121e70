/*
 * Declares one Completable operation for the status of a given mode.
 */
package app.navigation;

import app.model3.AppMode;
import io.reactivex.Completable;

public interface StatusObservable {
    Completable observeStatus(AppMode listMode);
}
