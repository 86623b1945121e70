/*
 * Sets a LampTiming filter or toggles it, and each call returns a Completable.
 */
package app.usecase3;

import app.ralrerix.LampTiming;
import io.reactivex.Completable;

public interface FilterToggle {
    Completable setFilter(LampTiming model);
    Completable toggle();
}
