/*
 * Marks an InstrumentType as selected or not by a flag and returns a Completable.
 */
package app.usecase2;

import app.model3.InstrumentType;
import io.reactivex.Completable;

public interface SelectionControl {
    Completable setSelected(InstrumentType instrumentType, boolean flag);
}
