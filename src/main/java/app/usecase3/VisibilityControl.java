package app.usecase3;

import ze.b_2;

/**
 * Visibility is set explicitly rather than toggled.
 */
public interface VisibilityControl {
    b_2 setVisible(boolean visible);
}
