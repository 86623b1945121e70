/*
 * Sets zoom from a Ratio and a flag, or resets it, through Completables.
 */
package app.usecase2;

import com.dalratix.kotlinutilitylib.Ratio;
import io.reactivex.Completable;

public interface ZoomControl {
    Completable setZoom(Ratio ratio, boolean flag);
    Completable resetZoom();
}
