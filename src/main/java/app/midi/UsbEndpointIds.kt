package app.midi

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointEntry

/**
 * The key joins device id, interface, port and endpoint address with commas, for example
 * "2,0,1,129".
 */
fun UsbEndpointEntry.toKey(): String {
    return "${device.deviceId},$groupId,$address"
}

/** The key under the object name the repositories and the out id creator call it by. */
object UsbEndpointIds {
    fun toKey(endpoint: UsbEndpointEntry): String = endpoint.toKey()
}
