/*
 * Builds a MIDI device model for one network port. It derives the port, IO-group and device ids
 * from the port's IP address, and puts one input id and one output id into a single IO group under
 * that device.
 */
package app.network.rtp

import app.connection.NetworkPortInfo
import app.connection3.MIDIDevice as MidiDevice2
import app.connection3.MIDIIOGroup as MidiIOGroup
import app.connection3.MIDIInID as MidiInId
import app.connection3.MIDIOutID as MidiOutId
import app.connection3.Transport

class RtpDeviceInfoMapper : ViewFactory {

    override fun create(info: NetworkPortInfo): MidiDevice2 {
        val portId = "yamahartp_${info.ipAddress}"
        val ioGroupId = "yamahartp_iogroup_${info.ipAddress}"
        val deviceId = "yamahartp_device_${info.ipAddress}"
        val transport = Transport.YamahaRTP
        val midiInId = MidiInId(portId, transport)
        val midiOutId = MidiOutId(portId, transport)
        // The IO group takes deviceId as its last argument, which links it to its parent device.
        return MidiDevice2(
            deviceId,
            transport,
            mutableListOf(
                MidiIOGroup(ioGroupId,
                transport, mutableListOf(midiInId), mutableListOf(midiOutId), deviceId)
            )
        )
    }
}
