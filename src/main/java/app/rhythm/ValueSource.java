package app.rhythm;

import io.reactivex.Completable;

public interface ValueSource {

    /**
     * The only operation: reads the current value as a Completable, taking no arguments.
     */
    Completable current();
}
