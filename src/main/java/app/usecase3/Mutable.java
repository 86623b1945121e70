package app.usecase3;

import ze.b_2;

/**
 * Single argument-free toggle; no explicit state setter is declared.
 */
public interface Mutable {
    b_2 toggle();
}
