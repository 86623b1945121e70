package app.connection;

import ze.k_2;

/**
 * Supplies the current k_2 connection.
 */
public interface ConnectionProvider {
    k_2 getConnection();
}
