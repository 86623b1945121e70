/*
 * Turns one MIDIRawPacket into a duration given as a double.
 */
package app.connection;

import app.connection3.MIDIRawPacket;

public interface DurationProvider {
    double getDuration(MIDIRawPacket p);
}
