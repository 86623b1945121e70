package app.usecase3;

import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude;

import ze.b_2;

/**
 * Tempo is given as a TempoMagnitude, not a plain number.
 */
public interface TempoSetter {
    b_2 setTempo(TempoMagnitude magnitude);
}
