package app.identity;

import java.util.List;

import app.connection3.MidiDevice2;

/**
 * Supplies the untyped item list for one MIDI device.
 */
public interface ItemsProvider {
    List getItems(MidiDevice2 device);
}
