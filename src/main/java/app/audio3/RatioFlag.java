/*
 * Applies a Ratio together with a boolean flag, as a Completable.
 */
package app.audio3;

import com.dalratix.kotlinutilitylib.Ratio;

import io.reactivex.Completable;

public interface RatioFlag {
    Completable applyRatio(Ratio ratio, boolean flag);
}
