package app.rhythm;

import ze.b_2;

public interface ToggleButton {

    /**
     * The only operation: a no-argument toggle that returns a b_2.
     */
    b_2 toggle();

}
