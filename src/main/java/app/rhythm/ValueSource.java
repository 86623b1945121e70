package app.rhythm;

import ze.b_2;

public interface ValueSource {

    /**
     * The only operation: reads the current value as a b_2, taking no arguments.
     */
    b_2 current();
}
