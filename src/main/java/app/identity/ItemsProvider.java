/*
 * Lists the MIDI in/out id pairs for a MIDI device.
 */
package app.identity;

import java.util.List;

import app.connection3.MIDIDevice;

public interface ItemsProvider {
    List<app.connection3.MIDIInOutIDPair> getItems(MIDIDevice device);
}
