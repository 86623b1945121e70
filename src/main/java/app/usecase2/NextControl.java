package app.usecase2;

import ze.b_2;

/**
 * Advances with no argument, so callers never choose the step.
 */
public interface NextControl {
    b_2 next();
}
