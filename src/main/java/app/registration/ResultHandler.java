/*
 * Handles one RegistMEQParamGroup result and returns a Completable.
 */
package app.registration;

import app.model3.RegistMEQParamGroup;
import io.reactivex.Completable;

public interface ResultHandler {
    Completable handleResult(RegistMEQParamGroup group);
}
