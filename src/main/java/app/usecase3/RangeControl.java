/*
 * Sets a range's start or end through argument-free calls that return Completables.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface RangeControl {
    Completable setStart();
    Completable setEnd();
}
