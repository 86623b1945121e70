package app.midi2;

import io.reactivex.Completable;

/**
 * Enable and disable each take their own boolean argument.
 */
public interface InputControl {

    Completable enable(
            boolean value
    );

    Completable disable(
            boolean value
    );

}
