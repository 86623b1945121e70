package actions;

import ze.b_2;

/**
 * Same shape as ActionTransform; only the method name differs.
 */
public interface ActionFilter {
    b_2 filterAction(b_2 originalFirst);
}
