/*
 * Splits an ID string on commas, undoing the "address,port" join, e.g. "X,2" gives ["X", "2"].
 */
package ble.midi

import app.connection3.MIDIInID
import app.connection3.MIDIOutID

fun splitInID(inID: MIDIInID): List<String> {
    return inID.rawString.split(",")
}

fun splitOutID(outID: MIDIOutID): List<String> {
    return outID.rawString.split(",")
}
