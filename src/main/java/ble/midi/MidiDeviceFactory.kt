/*
 * Turns the Android MIDI port list of one BLE device into a grouped device record, getting input
 * IDs from the InIDCreator and output IDs from the MidiPortIdFactory, or builds a placeholder
 * device that has one "dummy" input and one "dummy" output.
 */
package ble.midi

import android.media.midi.MidiDeviceInfo
import app.connection3.MIDIIOGroup as MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport

class MidiDeviceFactory(
    private val inIDCreator: InIDCreator,
    private val outIDCreator: MidiPortIdFactory
) {

    fun createDummyDevice(address: String, name: String): MIDIDevice {
        // The dummy IDs keep the "address,suffix" shape, so splitting them on the comma gives the
        // address and "dummy" where a port number would be.
        val inIDs = mutableListOf(MIDIInID(address + "," + "dummy", Transport.Ble))
        val outIDs = mutableListOf(MIDIOutID(address + "," + "dummy", Transport.Ble))

        return MIDIDevice(name, Transport.Ble, inIDs, outIDs, address)
    }

    fun createDevice(
        portInfo: List<MidiDeviceInfo.PortInfo>,
        address: String,
        name: String
    ): MIDIDevice? {

        val inIDs = mutableListOf<MIDIInID>()
        val outIDs = mutableListOf<MIDIOutID>()

        portInfo.forEach {

            when (it.type) {

                MidiDeviceInfo.PortInfo.TYPE_INPUT -> {

                    inIDs.add(inIDCreator.createInID(address, it.portNumber))
                }

                MidiDeviceInfo.PortInfo.TYPE_OUTPUT -> {

                    outIDs.add(outIDCreator.createPortId(address, it.portNumber))
                }
            }
        }

        // Ports that are neither input nor output were skipped above, so a device with no usable
        // ports gives null, not an empty group.
        if (inIDs.isEmpty() && outIDs.isEmpty()) { return null }

        return MIDIDevice(name, Transport.Ble, inIDs, outIDs, address)
    }
}
