package app.connection;

import ze.q_2;

/**
 * Supplies the current q_2 transport.
 */
public interface TransportProvider {
    q_2 getTransport();
}
