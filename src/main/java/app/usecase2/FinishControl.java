package app.usecase2;

import ze.b_2;

/**
 * Argument-free finish, so nothing at the call site says what is finished.
 */
public interface FinishControl {
    b_2 finish();
}
