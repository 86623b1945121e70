package app.navigation;

import app.model3.AppMode;
import app.model3.SPOrientation;
import io.reactivex.Completable;

/**
 * Observable sources for item changes, additions and removals per app mode.
 */
public interface ItemObservables {
    Completable observeChanged(AppMode mode, SPOrientation orientation);

    Completable observeAdded(AppMode mode);

    Completable observeRemoved(AppMode mode);

    Completable observeAll();
}
