/*
 * Builds a MIDIDevice from the given NetworkPortInfo through create.
 */
package app.network.rtp;

import app.connection.NetworkPortInfo;
import app.connection3.MIDIDevice;

public interface ViewFactory {
    MIDIDevice create(NetworkPortInfo networkPortInfo);
}
