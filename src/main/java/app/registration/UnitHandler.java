package app.registration;

import app.model3.RegistSystemGroup;
import reactive.Completable;

/**
 * It consumes a RegistSystemGroup, the type that UnitConverter produces from AppState.
 */
public interface UnitHandler {
    Completable handleUnit(RegistSystemGroup group);
}
