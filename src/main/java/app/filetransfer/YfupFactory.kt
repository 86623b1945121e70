/*
 * Creates a FirmwareUpdateUseCase for a device at an IPv4 address and port.
 */
package app.filetransfer

import firmware.FirmwareUpdateUseCase
import java.net.Inet4Address

interface YfupFactory {
    fun createYfup(ipAddress: Inet4Address, port: Long): FirmwareUpdateUseCase
}
