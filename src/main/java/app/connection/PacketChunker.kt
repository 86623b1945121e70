/*
 * Splits a packet's data into consecutive packets of at most chunkSize items, or returns it whole
 * when chunkSize is 0.
 */
package app.connection

import app.connection3.MIDIRawPacket as MidiRawPacket
class PacketChunker(private val chunkSize: Int) : SessionListProvider { // 0 for no chunking
    /**
     * For example, 7 items at chunkSize 3 give packets of 3, 3 and 1.
     */
    override fun listSessions(packet: MidiRawPacket): MutableList<MidiRawPacket> =
        if (chunkSize == 0) mutableListOf(packet)
        else packet.data.chunked(chunkSize).map { MidiRawPacket(it.toMutableList())}.toMutableList()
}
