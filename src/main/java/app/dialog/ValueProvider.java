package app.dialog;

import ze.k_2;

/**
 * A single abstract method returning k_2, so a lambda can supply it.
 */
public interface ValueProvider {
    k_2 provide();
}
