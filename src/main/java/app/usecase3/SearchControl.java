package app.usecase3;

import ze.b_2;

/**
 * search takes the query text; reset takes nothing and returns b_2.
 */
public interface SearchControl {
    b_2 search(String query);
    b_2 reset();
}
