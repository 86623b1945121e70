package app.network.rtp;

import app.connection.NetworkPortInfo;
import app.connection3.MidiDevice2;

/**
 * Builds a MidiDevice2 for each given NetworkPortInfo.
 */
public interface ViewFactory {
    MidiDevice2 create(NetworkPortInfo networkPortInfo);
}
