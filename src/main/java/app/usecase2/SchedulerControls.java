/*
 * Declares fifteen Completable operations, most of them on EqBand values. They cover ratio
 * setting, seeking, selection, scheduling with flag and overwrite options, clip removal, and
 * clearing, pausing and resuming everything.
 */
package app.usecase2;

import com.dalratix.kotlinutilitylib.Ratio;

import app.entity.EqBand;
import io.reactivex.Completable;

public interface SchedulerControls {
    Completable setRatioFor(Ratio ratio, EqBand eqBand, boolean flag);
    Completable seekFor(long timeMs, EqBand eqBand);
    Completable setRatioAt(Ratio ratio, EqBand eqband, boolean flag);
    /**
     * setScale is the only member that takes a double rather than a time, a Ratio or an EqBand.
     */
    Completable setScale(double scaleDegree);
    Completable select(EqBand eqBand);
    Completable deselect(EqBand eqBand);
    Completable selectNone();
    /**
     * scheduleAt, scheduleFrom and schedule share one signature: a long time, an EqBand and two
     * booleans.
     */
    Completable scheduleAt(long timeMs, EqBand eqBand, boolean flag, boolean overwrite);
    Completable scheduleFrom(long timeMs, EqBand eqBand, boolean flag, boolean overwrite);
    Completable removeClip(EqBand eqBand);
    Completable clearAll();
    Completable pauseAll();
    Completable resumeAll();
    Completable schedule(long timeMs, EqBand eqBand, boolean flag, boolean overwrite);
    Completable unselect(EqBand eqBand);
}
