package app.usecase3;

import ze.b_2;

/**
 * Four argument-free calls: prepare, begin, finish and reset, each returning b_2.
 */
public interface ResetControl {
    b_2 prepare();
    b_2 begin();
    b_2 finish();
    b_2 reset();
}
