/*
 * Declares a factory that builds a mode path from a mode, an orientation and the app store.
 */
package app.navigation;

import app.model3.AppModePath;
import app.model3.AppMode;
import app.model3.SPOrientation;
import app.store.AppStore;

public interface SyncTaskFactory {
    AppModePath create(AppMode mode, SPOrientation orientation, AppStore store);
}
