package app.scan;

import ze.b_2;

/**
 * provide takes no arguments and reports its result as b_2.
 */
public interface Provider {
    b_2 provide();
}
