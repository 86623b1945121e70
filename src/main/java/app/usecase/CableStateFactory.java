/*
 * Changes state for a given InstrumentType and returns a Completable.
 */
package app.usecase;

import app.model3.InstrumentType;

import io.reactivex.Completable;

public interface CableStateFactory {

  Completable changeState(InstrumentType input);

}
