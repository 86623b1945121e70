/*
 * Sets a TimeSignature through one call that returns a Completable.
 */
package app.usecase3;

import com.dalratix.kotlinmusiccomponentlib.TimeSignature;

import io.reactivex.Completable;

public interface TimeSignatureSetter {
    Completable setTimeSignature(TimeSignature timeSignature);
}
