/*
 * Holds a MIDI packet's bytes, and init swaps in its own list copy.
 */
package app.connection3

data class MIDIRawPacket(var data: List<UByte>) {
    init {
        data = data.toMutableList()
    }
}
