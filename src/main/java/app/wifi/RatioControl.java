package app.wifi;

import com.dalratix.kotlinutilitylib.Ratio;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The ratio is read through the Observable state and written with setRatio.
 */
public interface RatioControl {
    Observable<Ratio> getRatioState();

    Completable setRatio(Ratio ratio);
}
