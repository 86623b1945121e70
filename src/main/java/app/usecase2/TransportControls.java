/*
 * Declares seven transport operations that return Completables. setTime, seekAt and seekLater
 * share a tick-and-boolean signature, rewind, forward and stopTransport take nothing, and
 * applyConfig takes a ColorTone.
 */
package app.usecase2;

import app.settings7.ColorTone;
import io.reactivex.Completable;

public interface TransportControls {
    Completable setTime(long tick, boolean forward);
    Completable rewind();
    Completable forward();
    Completable stopTransport();
    Completable seekAt(long tick, boolean forward);
    Completable applyConfig(ColorTone colortone);
    Completable seekLater(long tick, boolean forward);
}
