package app.midi

import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointEntry

/**
 * The key joins device id, interface, port and endpoint address with commas, for example
 * "2,0,1,129".
 */
fun UsbEndpointEntry.toKey(): String {
    return "${device.deviceId},$interfaceIndex,$portIndex,$endpointAddress"
}
