/*
 * Builds a Ble input ID whose string is the device ID, a comma, then the port number.
 */
package ble.midi

import app.connection3.MIDIInID
import app.connection3.Transport

class InIDCreator {

    fun createInID(deviceID: String, portNumber: Int): MIDIInID {

        val stringID = "$deviceID,$portNumber"

        return MIDIInID(stringID, Transport.Ble)
    }

}
