package app.usecase2;

import app.settings7.AutoOffTime;
import ze.b_2;

/**
 * Accepts an AutoOffTime value as its single argument.
 */
public interface AcceptControl {
    b_2 accept(AutoOffTime autoofftime);
}
