package app.usecase3;

import ze.b_2;

/**
 * The enabled and visible flags are set by separate calls.
 */
public interface FlagSetter {
    b_2 setEnabled(boolean enabled);
    b_2 setVisible(boolean visible);
}
