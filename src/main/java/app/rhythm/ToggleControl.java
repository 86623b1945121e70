package app.rhythm;

import io.reactivex.Completable;

public interface ToggleControl {
    /**
     * The only operation: a no-argument toggle that returns a Completable.
     */
    Completable toggle();
}
