/*
 * Creates UriOperations for a device at an IPv4 address and port.
 */
package app.filetransfer

import app.transfer.UriOperations
import java.net.Inet4Address

interface YfiepFactory {
    fun createYfiep(ipAddress: Inet4Address, port: Long): UriOperations
}
