package app.chord.select;

import ze.b_2;

/**
 * Single-method interface; clear returns a b_2 like the other select commands.
 */
public interface Clearable {

    b_2 clear();
}
