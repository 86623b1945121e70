package app.usecase3;

import ze.b_2;

/**
 * confirm and cancel are the two outcomes offered.
 */
public interface CancelableAction {
    b_2 confirm();
    b_2 cancel();
}
