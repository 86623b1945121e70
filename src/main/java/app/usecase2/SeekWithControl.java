/*
 * Seeks to a long time with a TextAlignment and returns a Completable.
 */
package app.usecase2;

import app.state.TextAlignment;
import io.reactivex.Completable;

public interface SeekWithControl {
    Completable seekWith(long timeMs, TextAlignment alignment);
}
