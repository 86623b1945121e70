/*
 * Turns an NSD service record into a NetworkPortInfo, accepting IPv4 hosts only.
 */
package app.connection

import android.net.nsd.NsdServiceInfo
import java.net.Inet4Address

class NetworkPortInfoMapper : ServiceResolver {
    override fun resolve(service: NsdServiceInfo): NetworkPortInfo? {
        if ((service.host is Inet4Address) && service.host.hostAddress != null) {
            return NetworkPortInfo(
                service.serviceName,
                service.host as Inet4Address,
                service.port.toLong()
            )
        }
        // An IPv6 or missing host, or one without a textual address, yields null.
        return null
    }
}
