package app.usecase2;

import io.reactivex.Completable;

/**
 * Same setVisible, setEnabled and hide trio as RatioControlI2, plus a timed setActive.
 */
public interface VisibilityControl {
    Completable setActive(long timeMs, boolean state);
    Completable setVisible(boolean visible);
    Completable setEnabled(boolean enabled);
    Completable hide();
}
