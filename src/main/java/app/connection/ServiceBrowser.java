package app.connection;

import kotlin.jvm.functions.Function1;

/**
 * Discovers services of one type through callbacks; stop ends the discovery.
 */
public interface ServiceBrowser {
    void startDiscovery(
            String serviceType,
            Function1 onFound2,
            Function1 resolveService
    );

    void stop();
}
