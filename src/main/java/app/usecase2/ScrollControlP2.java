package app.usecase2;

import ze.b_2;

/**
 * scrollBy takes a long tick, the same unit as ScrollControlG4.scrollTo.
 */
public interface ScrollControlP2 {
    b_2 scrollBy(long tick);
}
