package app.wifi;

import ze.b_2;

/**
 * An AudioOutput whose MIDI comes from the MidiMessageBatch set here.
 */
public interface MidiOutput extends AudioOutput {
    b_2 setMIDIMessageProvider(MidiMessageBatch provider);
}
