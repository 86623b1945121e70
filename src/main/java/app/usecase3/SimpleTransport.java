package app.usecase3;

import ze.b_2;

/**
 * Same four members as Transport, declared as a separate type.
 */
public interface SimpleTransport {
    b_2 play();
    b_2 pause();
    b_2 stop();
    b_2 resume();

}
