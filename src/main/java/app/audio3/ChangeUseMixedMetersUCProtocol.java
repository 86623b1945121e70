/*
 * Sets the use-mixed-meters flag, reporting completion as a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface ChangeUseMixedMetersUCProtocol {
    Completable setFlag(boolean enabled);
}
