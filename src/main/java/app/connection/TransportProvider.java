package app.connection;

import io.reactivex.Single;

/**
 * Supplies the current Single transport.
 */
public interface TransportProvider {
    Single<ServiceBrowser> getTransport();
}
