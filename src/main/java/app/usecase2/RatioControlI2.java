/*
 * Sets a Ratio with a flag, sets enabled and visible by boolean, or hides, all returning
 * Completables.
 */
package app.usecase2;

import com.dalratix.kotlinutilitylib.Ratio;
import io.reactivex.Completable;

public interface RatioControlI2 {
    Completable setRatio(Ratio ratio, boolean flag);
    Completable setEnabled(boolean flag);
    Completable setVisible(boolean flag);
    Completable hide();
}
