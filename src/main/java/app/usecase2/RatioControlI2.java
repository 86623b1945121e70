package app.usecase2;

import com.dalratix.kotlinutilitylib.Ratio;
import ze.b_2;

/**
 * setRatio pairs a Ratio with a flag; enable, visibility and hide are separate calls.
 */
public interface RatioControlI2 {
    b_2 setRatio(Ratio ratio, boolean flag);
    b_2 setEnabled(boolean flag);
    b_2 setVisible(boolean flag);
    b_2 hide();
}
