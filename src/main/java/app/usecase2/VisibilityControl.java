package app.usecase2;

import io.reactivex.Completable;

/**
 * Same setVisible, setEnabled and hide trio as RatioControlI2, plus a timed setActive.
 */
public interface VisibilityControl {
    default Completable setActive(long timeMs, boolean state) { return changeTranspose(timeMs, state); }
    default Completable setVisible(boolean visible) { return decrementTranspose(visible); }
    default Completable setEnabled(boolean enabled) { return incrementTranspose(enabled); }
    default Completable hide() { return setDefaultTranspose(); }

    // The keyboard transpose use case's own operations, which the four above stand for in the
    // transpose keyboard's store: change to a value, step down, step up, back to the default
    Completable changeTranspose(long value, boolean skip);
    Completable decrementTranspose(boolean skip);
    Completable incrementTranspose(boolean skip);
    Completable setDefaultTranspose();
}
