package app.usecase2;

import ze.b_2;

/**
 * Same setVisible, setEnabled and hide trio as RatioControlI2, plus a timed setActive.
 */
public interface VisibilityControl {
    b_2 setActive(long timeMs, boolean state);
    b_2 setVisible(boolean visible);
    b_2 setEnabled(boolean enabled);
    b_2 hide();
}
