/*
 * Builds one USB MIDIDevice from a connected UsbDevice by picking that device's endpoint groups
 * from all groups, turning each into an I/O group through the endpoint factory, and naming the
 * device from its numeric ID.
 */
package app.midi

import android.hardware.usb.UsbDevice
import app.connection3.MIDIDevice
import app.connection3.Transport
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil

class UsbMidiDeviceCreator(
    private val ioGroupCreator: EndpointFactory
) : UsbDeviceFactory {
    override fun openDevice(
        deviceRef: UsbDevice,
        inService: UsbSession,
        outService: InterfaceSession
    ): MIDIDevice? {
        val deviceName = IntFormatter.format(deviceRef.deviceId)
        val endpointGroups = UsbUtil.getEndpointGroups()
        // A group whose device is absent maps to null and never matches, since deviceRef is
        // non-null.
        val groups = endpointGroups.filter {
            it.device.orElse(null) == deviceRef
        }
        val ioGroupList = groups.mapNotNull {
            ioGroupCreator.createEndpoint(it, inService, outService, deviceName)
        }
        // A device with no usable group yields null, so scans leave it out.
        if (ioGroupList.isEmpty()) {
            return null
        }
        return MIDIDevice(deviceName, Transport.Usb, ioGroupList.toMutableList())
    }
}
