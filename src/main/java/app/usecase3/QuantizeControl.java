/*
 * Sets a QuantizeGrid or a long offset, or resets, and each of the three calls returns a
 * Completable.
 */
package app.usecase3;

import com.dalratix.kotlinsmfutilitylib.QuantizeGrid;

import io.reactivex.Completable;

public interface QuantizeControl {
    Completable setGrid(QuantizeGrid grid);
    Completable setOffset(long offset);
    Completable reset();
}
