package app.usecase3;

import ze.b_2;

/**
 * Returns b_2, so it does not match java.io.Closeable's void close.
 */
public interface Closeable2 {
    b_2 close();
}
