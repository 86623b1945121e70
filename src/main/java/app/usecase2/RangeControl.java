/*
 * Sets a range from two ints or clears it, and each returns a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface RangeControl {
    Completable setRange(int value1, int value2);
    Completable clearRange();
}
