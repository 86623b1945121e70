package app.usecase2;

import ze.b_2;

/**
 * scrollTo and ScrollControlP2.scrollBy both take a long tick; only their names differ.
 */
public interface ScrollControlG4 {
    b_2 scrollTo(long tick);
}
