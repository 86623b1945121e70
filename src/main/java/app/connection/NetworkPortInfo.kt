/*
 * Mutable record of a service name, IPv4 address and port, the port widened to Long.
 */
package app.connection

import java.net.Inet4Address

data class NetworkPortInfo(
    var name: String,
    var ipAddress: Inet4Address,
    var port: Long
)
