package app.usecase2;

import com.dalratix.kotlinutilitylib.Ratio;
import ze.b_2;

/**
 * setZoom pairs a Ratio with a flag, and resetZoom takes no arguments.
 */
public interface ZoomControl {
    b_2 setZoom(Ratio ratio, boolean flag);
    b_2 resetZoom();
}
