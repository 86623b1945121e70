/*
 * Declares access checks: reading, writing, deleting and creating take the AppStore and a
 * Registration, listing needs only the store, and sharing needs only the registration.
 */
package app.registration;

import app.session3.Registration;
import app.store.AppStore;

public interface AccessChecker {
    boolean canRead(AppStore store, Registration registration);

    boolean canList(AppStore store);

    boolean canWrite(AppStore store, Registration registration);

    boolean canDelete(AppStore store, Registration registration);

    boolean canCreate(AppStore store, Registration registration);

    boolean canShare(Registration registration);
}
