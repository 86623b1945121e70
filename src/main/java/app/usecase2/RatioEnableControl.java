/*
 * Enables a Ratio by a flag or clears the ratio, through Completables.
 */
package app.usecase2;

import com.dalratix.kotlinutilitylib.Ratio;
import io.reactivex.Completable;

public interface RatioEnableControl {
    Completable setRatioEnabled(Ratio ratio, boolean flag);
    Completable clearRatio();
}
