package app.rhythm;

import com.dalratix.kotlinutilitylib.Ratio;

import ze.b_2;

public interface RatioControl {

    /**
     * Applies a ratio with an allow flag; reset() is the separate second operation.
     */
    b_2 applyRatio(Ratio ratio , boolean allow);

    b_2 reset();
}
