package app.midi2;

import io.reactivex.Completable;

/**
 * Produces the toggle as a Completable for the caller to compose or subscribe.
 */
public interface ToggleFactory {

    Completable createToggle();

    // The toggle under the name the transpose and score callers start the analysis by
    default Completable analyze() {
        return createToggle();
    }

}
