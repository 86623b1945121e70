package app.usecase2;

import com.dalratix.kotlinutilitylib.Ratio;

import app.entity.EqBand;
import ze.b_2;

/**
 * setRatioFor and setRatioAt share one signature; scheduleAt, scheduleFrom and schedule share
 * another.
 */
public interface SchedulerControls {
    b_2 setRatioFor(Ratio ratio, EqBand eqBand, boolean flag);
    b_2 seekFor(long timeMs, EqBand eqBand);
    b_2 setRatioAt(Ratio ratio, EqBand eqband, boolean flag);
    b_2 setScale(double scaleDegree);
    b_2 select(EqBand eqBand);
    b_2 deselect(EqBand eqBand);
    b_2 selectNone();
    /**
     * The flag comes before overwrite in every schedule method, and swapping these two booleans
     * still compiles.
     */
    b_2 scheduleAt(long timeMs, EqBand eqBand, boolean flag, boolean overwrite);
    b_2 scheduleFrom(long timeMs, EqBand eqBand, boolean flag, boolean overwrite);
    b_2 removeClip(EqBand eqBand);
    b_2 clearAll();
    b_2 pauseAll();
    b_2 resumeAll();
    b_2 schedule(long timeMs, EqBand eqBand, boolean flag, boolean overwrite);
    b_2 unselect(EqBand eqBand);
}
