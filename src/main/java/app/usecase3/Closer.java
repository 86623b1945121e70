package app.usecase3;

import ze.b_2;

/**
 * Same close signature as Closeable2, kept as a separate type.
 */
public interface Closer {
    b_2 close();
}
