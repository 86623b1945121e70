package app.wifi;

import com.dalratix.kotlinutilitylib.Ratio;

import ze.b_2;
import ze.k_2;

/**
 * The ratio is read through the k_2 state and written with setRatio.
 */
public interface RatioControl {
    k_2 getRatioState();

    b_2 setRatio(Ratio ratio);
}
