package app.debug;

import ze.b_2;
import ze.k_2;

/**
 * Exposes two sources, commandSource and singleSource, each with a different return type.
 */
public interface ControlProvider {
    b_2 commandSource();

    k_2 singleSource();
}
