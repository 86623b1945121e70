package app.usecase2;

import ze.b_2;

/**
 * Argument-free reset with the same signature as ResetControlHb.
 */
public interface ResetControlU9 {
    b_2 reset();
}
