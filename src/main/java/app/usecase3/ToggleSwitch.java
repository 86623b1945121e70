package app.usecase3;

import ze.b_2;

/**
 * Same single toggle shape as ToggleControl, kept as a separate type.
 */
public interface ToggleSwitch {
    b_2 toggle();
}
