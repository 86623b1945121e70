package app.navigation;

import app.model3.AppMode;
import app.model3.SPOrientation;
import ze.b_2;

/**
 * Observable sources for item changes, additions and removals per app mode.
 */
public interface ItemObservables {
    b_2 observeChanged(AppMode mode, SPOrientation orientation);

    b_2 observeAdded(AppMode mode);

    b_2 observeRemoved(AppMode mode);

    b_2 observeAll();
}
