package app.connection;

import io.reactivex.Observable;

/**
 * Supplies the current Observable connection.
 */
public interface ConnectionProvider {
    Observable getConnection();
}
