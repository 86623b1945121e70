/*
 * Holds an NSD service record together with its name, IPv4 address and port.
 */
package app.connection

import android.net.nsd.NsdServiceInfo

data class NetServiceInformation(
    val netService: NsdServiceInfo,
    val networkPortInfo : NetworkPortInfo
)
