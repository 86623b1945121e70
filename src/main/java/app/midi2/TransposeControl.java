/*
 * Increases or decreases, clears, jumps to a long value with a keep-position flag, or undoes. Each
 * call returns a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface TransposeControl {

    Completable increase(
            boolean appState
    );

    Completable decrease(
            boolean appState
    );

    Completable clear();

    Completable jumpTo(
            long value,
            boolean appState,
            boolean keepPosition
    );

    Completable undo();

}
