/*
 * Sets a min and max Ratio range or resets it.
 */
package app.audio3;

import com.dalratix.kotlinutilitylib.Ratio;

import io.reactivex.Completable;

public interface RatioRange {
    Completable setRange(Ratio min, Ratio max);
    Completable reset();
}
