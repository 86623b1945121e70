package app.usecase3;

import io.reactivex.Completable;

/**
 * An explicit repeat setter paired with an argument-free stop.
 */
public interface LoopControl {
    Completable setRepeat(boolean enabled);
    Completable stop();
}
