package actions;

import io.reactivex.Completable;

/**
 * Takes a Completable and returns a Completable. Whether the result is the same instance depends on the
 * implementation.
 */
public interface ActionTransform {
    Completable enhance(Completable originalFirst);
}
