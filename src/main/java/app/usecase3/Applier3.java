/*
 * Applies an InstrumentType value and reports the outcome through a returned Completable.
 */
package app.usecase3;

import app.model3.InstrumentType;
import io.reactivex.Completable;

public interface Applier3 {
    Completable apply(InstrumentType instrument);
}
