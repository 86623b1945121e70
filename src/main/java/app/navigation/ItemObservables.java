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

    /**
     * observeAll (back to the previous mode) and observeAdded (change to a mode) under the names
     * some use cases call them by.
     */
    default Completable back() {
        return observeAll();
    }

    default Completable change(AppMode mode) {
        return observeAdded(mode);
    }

    default Completable execute(AppMode mode) {
        return observeAdded(mode);
    }

    // Leaving a mode, as the recording save does when it is done: back to the step before it
    default Completable next(AppMode mode) {
        return observeRemoved(mode);
    }
}
