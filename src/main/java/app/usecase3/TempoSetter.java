/*
 * Sets a TempoMagnitude through one call that returns a Completable.
 */
package app.usecase3;

import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude;

import io.reactivex.Completable;

public interface TempoSetter {
    Completable setTempo(TempoMagnitude magnitude);
}
