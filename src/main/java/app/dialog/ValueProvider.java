package app.dialog;

import io.reactivex.Observable;

/**
 * A single abstract method returning Observable, so a lambda can supply it.
 */
public interface ValueProvider {
    Observable provide();
}
