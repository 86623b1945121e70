/*
 * Turns one USB endpoint group into a USB MIDI I/O group by asking the in and out sessions for
 * that group's endpoints, with the group ID text formatted from the group's numeric ID.
 */
package app.midi

import app.connection3.MIDIIOGroup as MidiIOGroup
import app.connection3.Transport
import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup

class UsbIoGroupCreator : EndpointFactory {
    override fun createEndpoint(
        endpointGroup: UsbEndpointGroup,
        inService: UsbSession,
        outService: InterfaceSession,
        deviceID: String
    ): MidiIOGroup? {
        val inPorts = inService.listEndpoints(endpointGroup)
        val outPorts = outService.listEndpoints(endpointGroup)
        // A group with no endpoints in either direction yields null, which callers drop; a group
        // with only inputs or only outputs is kept.
        if (inPorts.isEmpty() && outPorts.isEmpty()) {
            return null
        }
        return MidiIOGroup(
            ioGroupID = IntText.format(endpointGroup.groupID.get()),
            type = Transport.Usb,
            inIDs = inPorts.toMutableList(),
            outIDs = outPorts.toMutableList(),
            deviceID = deviceID
        )
    }
}
