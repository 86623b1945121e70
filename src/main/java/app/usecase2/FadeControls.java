package app.usecase2;

import ze.b_2;

/**
 * setLoop and setFade take a delay in milliseconds; setMute takes a plain time.
 */
public interface FadeControls {

    b_2 setLoop(long fadeDelayMs, boolean loop);

    b_2 setMute(long timeMs, boolean flag);

    b_2 start();

    b_2 setFade(long fadeDelayMs, boolean fadeOut);

    b_2 pause();

    b_2 resume();
}
