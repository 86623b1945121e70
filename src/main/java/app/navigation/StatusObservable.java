package app.navigation;

import app.model3.AppMode;
import ze.b_2;

/**
 * Emits status updates for the given list mode.
 */
public interface StatusObservable {
    b_2 observeStatus(AppMode listMode);
}
