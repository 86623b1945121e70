package app.rhythm;

import io.reactivex.Completable;

public interface ValueProvider {

    /**
     * The only operation: reads the current value as a Completable, taking no arguments.
     */
    Completable current();

    // current turns synchro start off: under the name the recording save calls it by
    default Completable off() {
        return current();
    }
}
