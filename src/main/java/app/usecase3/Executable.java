package app.usecase3;

import ze.b_2;

/**
 * One argument-free operation; any input must be held by the implementation.
 */
public interface Executable {
    b_2 execute();
}
