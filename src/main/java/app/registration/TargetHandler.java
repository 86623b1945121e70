/*
 * Handles one RegistStyleCategory and returns a Completable.
 */
package app.registration;

import app.model3.RegistStyleCategory;
import io.reactivex.Completable;

public interface TargetHandler {
    Completable handleTarget(RegistStyleCategory category);
}
