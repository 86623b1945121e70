package app.usecase3;

import ze.b_2;

/**
 * Argument-free toggle; no explicit setter is declared here.
 */
public interface MuteToggle {
    b_2 toggle();
}
