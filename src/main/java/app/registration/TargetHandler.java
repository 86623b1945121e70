package app.registration;

import app.model3.RegistStyleCategory;
import reactive.Completable;

/**
 * It consumes the RegistStyleCategory type that TargetConverter produces from AppState.
 */
public interface TargetHandler {
    Completable handleTarget(RegistStyleCategory category);
}
