package app.usecase3;

import com.dalratix.kotlinmusiccomponentlib.TimeSignature;

import ze.b_2;

/**
 * Accepts a TimeSignature value passed in by the caller.
 */
public interface TimeSignatureSetter {
    b_2 setTimeSignature(TimeSignature timeSignature);
}
