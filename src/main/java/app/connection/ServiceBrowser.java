/*
 * Starts service discovery for a service type string with two NsdServiceInfo callbacks; stop ends
 * the discovery.
 */
package app.connection;

import android.net.nsd.NsdServiceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ServiceBrowser {
    void startDiscovery(
            String serviceType,
            Function1<NsdServiceInfo, Unit> onFound2,
            Function1<NsdServiceInfo, Unit> resolveService
    );

    void stop();
}
