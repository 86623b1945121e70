package app.firmware2;

import io.reactivex.Single;

/**
 * Takes no input; this is not java.util.function.Supplier, despite the shared name.
 */
public interface Supplier {
    Single supply();
}
