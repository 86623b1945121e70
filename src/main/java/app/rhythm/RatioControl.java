/*
 * Applies a Ratio with an allow flag, or resets; both return Completables.
 */
package app.rhythm;

import com.dalratix.kotlinutilitylib.Ratio;

import io.reactivex.Completable;

public interface RatioControl {

    Completable applyRatio(Ratio ratio , boolean allow);

    Completable reset();
}
