package app.usecase3;

import ze.b_2;

/**
 * Combines an enabled flag with a step back; no forward step here.
 */
public interface StepControl {
    b_2 setEnabled(boolean enabled);
    b_2 previous();
}
