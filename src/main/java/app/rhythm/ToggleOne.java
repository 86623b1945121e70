package app.rhythm;

import io.reactivex.Completable;

public interface ToggleOne {

    /**
     * The only operation: a no-argument toggle that returns a Completable.
     */
    Completable toggle();
}
