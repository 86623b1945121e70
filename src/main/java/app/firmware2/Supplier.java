package app.firmware2;

import ze.q_2;

/**
 * Takes no input; this is not java.util.function.Supplier, despite the shared name.
 */
public interface Supplier {
    q_2 supply();
}
