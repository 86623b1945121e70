package app.chord.select;

import ze.b_2;

public interface Navigator {

    /**
     * seekTo takes an absolute long tick; next and previous take no argument.
     */
    b_2 seekTo(long tick);

    b_2 next();

    b_2 previous();
}
