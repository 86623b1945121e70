package app.usecase3;

import ze.b_2;

/**
 * Same shape as SearchControl: one text input plus a reset.
 */
public interface QueryControl {
    b_2 query(String input);
    b_2 reset();
}
