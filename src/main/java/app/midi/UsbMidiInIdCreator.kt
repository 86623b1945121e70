/*
 * Makes a USB MIDIInID keyed by the endpoint, e.g. device 3, group 0, address 129 gives "3,0,129".
 */
package app.midi

import app.connection3.MIDIInID
import app.connection3.Transport
import jp.co.dalratix.emi.usbaudiomidilib.MidiInEndpoint

class UsbMidiInIdCreator : PortFactory {
    override fun createPort(endpoint: MidiInEndpoint): MIDIInID {
        return MIDIInID(
            rawString = endpoint.toKey(),
            type = Transport.Usb
        )
    }
}
