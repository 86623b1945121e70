/*
 * Returns 320 times the data size divided by one million; 10 items give 0.0032, an empty packet 0.
 */
package app.connection

import app.connection3.MIDIRawPacket as MidiRawPacket
class PacketDurationEstimator : DurationProvider {
    override fun getDuration(packet: MidiRawPacket): Double = (320.0 * packet.data.size) / 1000000.0
}
