package actions;

import ze.b_2;

/**
 * Takes a b_2 and returns a b_2. Whether the result is the same instance depends on the
 * implementation.
 */
public interface ActionTransform {
    b_2 transformFirst(b_2 originalFirst);
}
