/*
 * Moves to a long tick with a TextAlignment and returns a Completable.
 */
package app.usecase2;

import app.state.TextAlignment;
import io.reactivex.Completable;

public interface MoveWithControl {
    Completable moveWith(long tick, TextAlignment alignment);
}
