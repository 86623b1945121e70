package app.usecase3;

import ze.b_2;

/**
 * Offers an explicit setEnabled alongside an argument-free toggle.
 */
public interface BooleanToggle {
    b_2 setEnabled(boolean enabled);
    b_2 toggle();
}
