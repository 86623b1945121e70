package app.usecase2;

import ze.b_2;

/**
 * Argument-free reset, the same signature as ResetControlU9 but a separate type.
 */
public interface ResetControlHb {
    b_2 reset();
}
