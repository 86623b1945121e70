package app.source;

import com.dalratix.kotlinmidirulelib.MIDIChannel;
import com.dalratix.kotlinmidirulelib.MIDIVoice;

import ze.q_2;

/**
 * program is a long, so the signature does not limit it to the MIDI program range of 0 to 127.
 */
public interface MidiMapper {
    q_2 mapChannel(MIDIChannel channel);

    q_2 mapVoice(MIDIVoice voice);

    q_2 mapProgram(long program);
}
