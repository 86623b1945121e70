package app.rhythm;

import io.reactivex.Completable;

public interface ModeSwitcher {

    /**
     * on, off and setState drive the same switch; reset is a fourth operation.
     */
    Completable on();

    Completable setState(boolean state);

    Completable off();

    Completable reset();

    // setState under the name the recording save stops the rhythm by
    default Completable stop(boolean state) {
        return setState(state);
    }
}
