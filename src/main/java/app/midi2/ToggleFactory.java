package app.midi2;

import io.reactivex.Completable;

/**
 * Produces the toggle as a Completable for the caller to compose or subscribe.
 */
public interface ToggleFactory {

    Completable createToggle();

}
