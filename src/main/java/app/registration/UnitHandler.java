/*
 * Handles one RegistSystemGroup and returns a Completable.
 */
package app.registration;

import app.model3.RegistSystemGroup;
import io.reactivex.Completable;

public interface UnitHandler {
    Completable handleUnit(RegistSystemGroup group);
}
