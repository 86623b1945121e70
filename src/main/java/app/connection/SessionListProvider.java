/*
 * Builds a list of MIDIRawPacket items from one given MIDIRawPacket.
 */
package app.connection;

import app.connection3.MIDIRawPacket;

import java.util.List;

public interface SessionListProvider {
    List<MIDIRawPacket> listSessions(MIDIRawPacket p);
}
