/*
 * Declares seven Completable operations. Seek, fade and ramp take a long and a boolean, bindTo
 * takes a TonePreset, and begin, end and cancel take no arguments.
 */
package app.usecase2;

import app.settings7.TonePreset;
import io.reactivex.Completable;

public interface FadeSeekControls {
    Completable setSeek(long tick, boolean fadeOut);
    Completable bindTo(TonePreset preset);
    Completable begin();
    Completable fade(long timeMs, boolean fadeOut);
    Completable ramp(long timeMs, boolean fadeOut);
    Completable end();
    Completable cancel();
}
