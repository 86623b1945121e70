/*
 * Builds a BLE output ID by joining device ID and port number with a comma.
 */
package ble.midi

import app.connection3.MIDIOutID as MidiOutId
import app.connection3.Transport

class MidiPortIdFactory {
    fun createPortId(deviceID: String, portNumber: Int): MidiOutId {
        val id = "$deviceID,$portNumber"
        return MidiOutId(id, Transport.Ble)
    }
}
