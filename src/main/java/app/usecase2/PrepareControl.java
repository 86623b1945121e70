/*
 * Prepares with a Temperament and returns a Completable that carries no value.
 */
package app.usecase2;

import app.settings7.Temperament;
import io.reactivex.Completable;

public interface PrepareControl {
    Completable prepare(Temperament temperament);
}
