package app.usecase2;

import app.settings7.SwitchMode;
import ze.b_2;

/**
 * Enqueues a SwitchMode value passed as the sole argument.
 */
public interface EnqueueControl {
    b_2 enqueue(SwitchMode switchmode);
}
