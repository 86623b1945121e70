package app.registration;

import app.model3.RegistSystemGroup;
import reactive.Completable;

/**
 * Its signature matches UnitHandler, but it is a distinct, non-interchangeable type.
 */
public interface UnitReceiver {
    Completable receiveUnit(RegistSystemGroup group);
}
