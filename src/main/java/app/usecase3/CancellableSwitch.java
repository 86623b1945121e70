package app.usecase3;

import ze.b_2;

/**
 * Pairs cancel with an explicit enabled setter.
 */
public interface CancellableSwitch {
    b_2 cancel();
    b_2 setEnabled(boolean enabled);
}
