/*
 * Validates a Temperament and returns a Completable that carries no result value.
 */
package app.usecase2;

import app.settings7.Temperament;
import io.reactivex.Completable;

public interface ValidateControl {
    Completable validate(Temperament temperament);
}
