package app.rhythm;

import ze.b_2;

public interface ModeSwitcher {

    /**
     * on, off and setState drive the same switch; reset is a fourth operation.
     */
    b_2 on();

    b_2 setState(boolean state);

    b_2 off();

    b_2 reset();
}
