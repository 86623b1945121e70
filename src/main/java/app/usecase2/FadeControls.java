/*
 * Declares six Completable playback operations. Loop, mute and fade each take a long time and a
 * flag, while start, pause and resume take nothing.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface FadeControls {

    Completable setLoop(long fadeDelayMs, boolean loop);

    Completable setMute(long timeMs, boolean flag);

    Completable start();

    Completable setFade(long fadeDelayMs, boolean fadeOut);

    Completable pause();

    Completable resume();
}
