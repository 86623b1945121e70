package app.usecase3;

import ze.b_2;
import ze.k_2;

/**
 * getStream returns k_2 directly, while start and stop return b_2.
 */
public interface StreamPlayer {
    b_2 start();
    k_2 getStream();
    b_2 stop();
}
