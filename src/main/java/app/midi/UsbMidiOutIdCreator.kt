/*
 * Builds an output id from the endpoint's key with USB transport. It never returns null, so
 * mapNotNull drops nothing.
 */
package app.midi

import app.connection3.MIDIOutID as MidiOutId
import app.connection3.Transport
import jp.co.dalratix.emi.usbaudiomidilib.MidiOutEndpoint

class UsbMidiOutIdCreator: InterfaceFactory {
    override fun createInterface(endpoint: MidiOutEndpoint): MidiOutId =
        MidiOutId(UsbEndpointIds.toKey(endpoint), Transport.Usb)
}
