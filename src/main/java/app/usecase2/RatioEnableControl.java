package app.usecase2;

import com.dalratix.kotlinutilitylib.Ratio;
import ze.b_2;

/**
 * setRatioEnabled pairs a Ratio with a flag, and clearRatio takes no argument.
 */
public interface RatioEnableControl {
    b_2 setRatioEnabled(Ratio ratio, boolean flag);
    b_2 clearRatio();
}
