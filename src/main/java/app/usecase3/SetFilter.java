package app.usecase3;

import java.util.Set;

import ze.b_2;

/**
 * Takes a raw Set, so element types are not checked at compile time.
 */
public interface SetFilter {
    b_2 apply(Set active);
}
